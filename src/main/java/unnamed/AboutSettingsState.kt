package unnamed

/** The about page: its link and feedback rows, the telemetry switch and whether the telemetry note is open. */
data class AboutSettingsState @JvmOverloads constructor(
    @JvmField val items: List<AboutSettingsItemUiState>,
    @JvmField val telemetryEnabled: Boolean = true,
    @JvmField val showTelemetryPrivacy: Boolean = false,
)

sealed interface AboutSettingsAction {
    object Init : AboutSettingsAction
    class OpenLink(@JvmField val item: AboutSettingsItemUiState) : AboutSettingsAction
    class Feedback(@JvmField val item: AboutSettingsItemUiState) : AboutSettingsAction
    /** The telemetry switch was tapped: its note opens first. */
    object ToggleTelemetry : AboutSettingsAction
    object DismissTelemetryNote : AboutSettingsAction
    /** The note was confirmed: the switch flips and is stored. */
    object ConfirmTelemetryNote : AboutSettingsAction
}

sealed interface AboutSettingsEffect {
    class OpenUri(@JvmField val uri: String) : AboutSettingsEffect
}
