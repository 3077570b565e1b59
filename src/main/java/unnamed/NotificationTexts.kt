package unnamed

import android.content.Context
import com.elsalix.zafiro.R
import com.elsalix.zafiro.api.model.TurnOutcome

/** The texts of a turn notification, read off the agent's screen state. */
object NotificationTexts {
    fun titleResOf(state: ScreenState): Int = when (state) {
        is FinishedState -> if (state.outcome == TurnOutcome.Failed) R.string.notification_turn_failed else R.string.notification_turn_completed
        else -> R.string.notification_turn_running
    }

    /** The turn's label, when it has one. */
    fun subTextOf(state: ScreenState, context: Context): String? = when (state) {
        is FinishedState -> displayLabel(state.label)
        else -> null
    }
}
