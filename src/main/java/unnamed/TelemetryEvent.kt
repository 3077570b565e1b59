package unnamed

/** The events the app counts in the telemetry ledger; [key] is the event name sent to the collector. */
sealed class TelemetryEvent(val key: String) {
    /** Onboarding finished. */
    data object OnboardComplete : TelemetryEvent("onboard_complete")

    /** The first onboarding step was reached; a "first_" event is counted once per installation. */
    data object FirstOnboardStep : TelemetryEvent("first_onboard")

    /** A user turn was sent (label: text or attachment). */
    data object TurnSentEvent : TelemetryEvent("turn_sent")

    /** A turn ended (label: its outcome). */
    data object TurnOutcomeEvent : TelemetryEvent("turn_outcome")

    /** A turn completed successfully. */
    data object TurnDoneEvent : TelemetryEvent("turn_done")
}

/** Event labels as the collector takes them: lower case, [a-z0-9_], at most 32 characters. */
object EventStages {
    fun normalize(label: String): String =
        label.trim().lowercase().replace(Regex("[^a-z0-9_]"), "_").take(32)
}
