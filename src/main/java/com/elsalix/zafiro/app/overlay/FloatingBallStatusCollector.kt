/*
 * Turns each agent status into a StatusIntent for the floating ball's view model; with a null
 * agent or status nothing is collected. Only a finished state reports not working and carries an
 * outcome. A running tool falls back to its name when its title has no label.
 */
package com.elsalix.zafiro.app.overlay

import android.content.Context
import unnamed.AgentControl
import unnamed.FinishedState
import unnamed.FloatingBallViewModel
import unnamed.ScreenState
import unnamed.StatusIntent
import unnamed.StoppingState
import unnamed.StreamingState
import unnamed.ThinkingState
import unnamed.ToolRunningState
import unnamed.WaitAllowState
import unnamed.displayLabel

internal suspend fun collectFloatingBallStatus(
    agent: AgentControl?,
    viewModel: FloatingBallViewModel,
    context: Context
) {
    agent?.status?.collect(
        { state -> viewModel.sendIntent(floatingBallStatus(state)) }
    )
}

/** The ball's status from the agent's: its text, whether it works, and the outcome of a finished turn. */
internal fun floatingBallStatus(state: ScreenState): StatusIntent = when (state) {
    is FinishedState -> StatusIntent(displayLabel(state.label), false, state.outcome)
    is StreamingState -> StatusIntent(displayLabel(state.label), true, null)
    is ThinkingState -> StatusIntent(displayLabel(state.label), true, null)
    is ToolRunningState -> StatusIntent(displayLabel(state.title) ?: state.name, true, null)
    is WaitAllowState -> StatusIntent(state.request.toolName, true, null)
    // StoppingState is a single object, matched by equality; it shows no text but still counts as
    // working.
    StoppingState -> StatusIntent(null, true, null)
}
