package unnamed

import com.elsalix.zafiro.api.model.ApprovalDecision
import com.elsalix.zafiro.api.model.TurnOutcome
import com.elsalix.zafiro.remoteview.floatingball.DockSide

/** What the floating ball's view model is asked to do. */
interface FloatingBallIntent

object RequestOpenIntent : FloatingBallIntent
object ExpandIntent : FloatingBallIntent
class CollapseIntent(@JvmField val value: Boolean) : FloatingBallIntent
object ShowApprovalIntent : FloatingBallIntent
object HideApprovalIntent : FloatingBallIntent
object AllowIntent : FloatingBallIntent
object DenyIntent : FloatingBallIntent
object PrimaryActionIntent : FloatingBallIntent
object SecondaryActionIntent : FloatingBallIntent
class HintVisibleIntent(@JvmField val visible: Boolean) : FloatingBallIntent
class AlphaIntent(@JvmField val alpha: Float) : FloatingBallIntent
class StatusIntent(@JvmField val text: String?, @JvmField val working: Boolean, @JvmField val outcome: TurnOutcome?) : FloatingBallIntent
class PendingEventIntent(@JvmField val event: AgentEvent?) : FloatingBallIntent

/** What the floating ball's view model tells its window once. */
sealed interface FloatingBallEffect

object OpenEffect : FloatingBallEffect
data class CollapsedEffect(@JvmField val value: Boolean) : FloatingBallEffect
object ApprovalShownEffect : FloatingBallEffect
object ApprovalHiddenEffect : FloatingBallEffect
data class ApprovalDecisionEffect(@JvmField val decision: ApprovalDecision) : FloatingBallEffect
object PrimaryActionEffect : FloatingBallEffect
object SecondaryActionEffect : FloatingBallEffect
