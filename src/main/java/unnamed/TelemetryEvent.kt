package unnamed

/** The events the app counts in the telemetry ledger; [key] is the event name sent to the collector. */
interface TelemetryEvent {
    val key: String

    /** Onboarding finished. */
    data object OnboardComplete : TelemetryEvent { override val key = "onboard_complete" }

    /** A user turn was sent (label: text or attachment). */
    data object TurnSentEvent : TelemetryEvent { override val key = "turn_sent" }

    /** A turn ended (label: its outcome). */
    data object TurnOutcomeEvent : TelemetryEvent { override val key = "turn_outcome" }

    /** A turn completed successfully. */
    data object TurnDoneEvent : TelemetryEvent { override val key = "turn_done" }
}

/** Event labels as the collector takes them: lower case, [a-z0-9_], at most 32 characters. */
object EventStages {
    fun normalize(label: String): String =
        label.trim().lowercase().replace(Regex("[^a-z0-9_]"), "_").take(32)
}
