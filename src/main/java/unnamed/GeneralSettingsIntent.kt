package unnamed

interface GeneralSettingsIntent {
    typealias ToggleAlwaysShowDetailedToolOutput = unnamed.ToggleAlwaysShowDetailedToolOutput
    object LoadSettings : GeneralSettingsIntent
    class ToggleResidentNotification(@JvmField val enabled: Boolean) : GeneralSettingsIntent
    class ToggleTurnNotification(@JvmField val enabled: Boolean) : GeneralSettingsIntent
    class ToggleLoadLastConversation(@JvmField val enabled: Boolean) : GeneralSettingsIntent
    class ToggleAlwaysShowMessageActions(@JvmField val enabled: Boolean) : GeneralSettingsIntent
    class ToggleVoiceAssistantIsolatedSession(@JvmField val enabled: Boolean) : GeneralSettingsIntent
}

data class GeneralSettingsState(
    @JvmField val residentNotification: Boolean,
    @JvmField val turnNotification: Boolean,
    @JvmField val loadLastConversation: Boolean,
    @JvmField val alwaysShowMessageActions: Boolean,
    @JvmField val alwaysShowDetailedToolOutput: Boolean,
    @JvmField val voiceAssistantIsolatedSession: Boolean,
    @JvmField val loading: Boolean,
)
