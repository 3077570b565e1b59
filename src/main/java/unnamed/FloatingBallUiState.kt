package unnamed

import com.elsalix.zafiro.api.model.TurnOutcome
import com.elsalix.zafiro.remoteview.floatingball.DockSide
import com.elsalix.zafiro.remoteview.floatingball.FloatingBallState

/** What the floating ball shows: collapsed or expanded, the approval panel, its edge, the agent's status. */
data class FloatingBallUiState(
    @JvmField val ballState: FloatingBallState,
    @JvmField val approvalVisible: Boolean,
    @JvmField val dockSide: DockSide,
    @JvmField val hintVisible: Boolean,
    @JvmField val statusText: String?,
    @JvmField val pendingEvent: AgentEvent?,
    @JvmField val working: Boolean,
    @JvmField val alpha: Float,
    @JvmField val lastOutcome: TurnOutcome?,
) {
    companion object {
        /** A copy where each set bit of [mask] (bit 0 = [ballState] … bit 8 = [lastOutcome]) keeps the current field. */
        @JvmStatic
        fun copy(
            state: FloatingBallUiState, ballState: FloatingBallState?, approvalVisible: Boolean, dockSide: DockSide?,
            hintVisible: Boolean, statusText: String?, pendingEvent: AgentEvent?, working: Boolean, alpha: Float,
            lastOutcome: TurnOutcome?, mask: Int,
        ): FloatingBallUiState = FloatingBallUiState(
            if (mask and 1 != 0) state.ballState else ballState!!,
            if (mask and 2 != 0) state.approvalVisible else approvalVisible,
            if (mask and 4 != 0) state.dockSide else dockSide!!,
            if (mask and 8 != 0) state.hintVisible else hintVisible,
            if (mask and 16 != 0) state.statusText else statusText,
            if (mask and 32 != 0) state.pendingEvent else pendingEvent,
            if (mask and 64 != 0) state.working else working,
            if (mask and 128 != 0) state.alpha else alpha,
            if (mask and 256 != 0) state.lastOutcome else lastOutcome,
        )
    }
}
