package com.elsalix.zafiro.app.ui.model

/** The onboarding permissions page: the grants as last read, the dangerous-command patterns. */
data class OnboardingState(
    @JvmField val storageState: Boolean = false,
    @JvmField val overlayState: Boolean = false,
    @JvmField val accessibilityState: Boolean = false,
    @JvmField val notificationState: Boolean = false,
    @JvmField val rules: List<String> = emptyList(),
    @JvmField val showRationale: Boolean = false,
    @JvmField val message: String = "",
    @JvmField val loading: Boolean = false,
) {
    /** Every permission the page asks for is granted. */
    val isComplete: Boolean
        get() = storageState && overlayState && accessibilityState && notificationState
}

sealed interface OnboardingIntent {
    object RefreshPermissions : OnboardingIntent
    /** Accessibility and overlay, for using the phone. */
    object RequestPhoneUse : OnboardingIntent
    object RequestFloatingBall : OnboardingIntent
    object RequestResidentNotification : OnboardingIntent
    object RequestFileAccess : OnboardingIntent
    object RequestAll : OnboardingIntent
    object ShowRationale : OnboardingIntent
    object HideRationale : OnboardingIntent
    class ShowError(@JvmField val message: String) : OnboardingIntent
    object CopyMessage : OnboardingIntent
    /** Adds a pattern to the built-in dangerous-command rule. */
    class AddRule(@JvmField val rule: String) : OnboardingIntent
    object Complete : OnboardingIntent
}

sealed interface OnboardingEffect {
    /** A request was refused: the page closes its progress. */
    class Dismiss : OnboardingEffect
    object Complete : OnboardingEffect
}
