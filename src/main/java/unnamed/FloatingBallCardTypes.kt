package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.elsalix.zafiro.remoteview.floatingball.DockSide
import com.elsalix.zafiro.remoteview.floatingball.FloatingBallContent
import com.elsalix.zafiro.remoteview.floatingball.FloatingBallState

// The floating ball card's values and lambdas (FloatingBallContent).

/** One of the card's three buttons: its icon, click, spin flag (only the idle "Ready" button) and label. */
class ActionButtonSpec(
    @JvmField val icon: ImageVector,
    @JvmField val onClick: () -> Unit,
    @JvmField val enabled: Boolean,
    @JvmField val label: String,
)

/** The buttons' spread at the morph's progress (the middle and the last button's x in dp) and their layers. */
data class TransformSpec(
    val spacing: Float,
    val doubleSpacing: Float,
    val openLayer: Float,
    val middleLayer: Float,
    val dismissLayer: Float,
)

/** What the preview slot shows: a hint text (keyed by its counter), a title, or nothing. */
sealed interface PreviewTransition

data class TextPreviewTransition(val counter: Int, val text: String) : PreviewTransition

data class TitlePreviewTransition(val title: String) : PreviewTransition

class EmptyPreviewTransition private constructor() : PreviewTransition {
    companion object {
        @JvmField val Instance = EmptyPreviewTransition()
    }
}

/** The open button stays at the card's start. */
class GraphicsLambda(private val spec: TransformSpec) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(0, 0)
}

/** The middle (0) or the last (1) button's offset along the spread. */
class IndicatorLambda(private val spec: TransformSpec, private val which: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        with(density) { IntOffset((if (which == 0) spec.spacing else spec.doubleSpacing).dp.roundToPx(), 0) }
}

class OffsetLambda(private val x: Float, private val y: Float) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = with(density) { IntOffset(x.dp.roundToPx(), y.dp.roundToPx()) }
}

/** A layer at [alpha] (the kinds are the card's several fades). */
class FloatLambda(private val kind: Int, private val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha
    }
}

/** A click that is felt, then [onClick]. */
class ClickLambda(private val haptic: HapticFeedback, private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        onClick()
    }
}

/** The preview slot's content: a hint as a label, a title as the approval prompt. */
class PreviewSlotContent(private val contentColor: Long, private val onViewDetails: () -> Unit) :
    (AnimatedContentScope, PreviewTransition, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, transition: PreviewTransition, composer: Composer, changed: Int) {
        when (transition) {
            is TextPreviewTransition -> FloatingBallContent.showTextLabel(transition.text, contentColor, Modifier, composer, 0)
            is TitlePreviewTransition ->
                FloatingBallContent.showApprovalPending(transition.title, contentColor, onViewDetails, Modifier, composer, 0)
            is EmptyPreviewTransition -> Unit
        }
    }
}

class ApprovalRecompose(
    private val reason: String, private val textColor: Long, private val onViewDetails: () -> Unit,
    private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        FloatingBallContent.showApprovalPending(reason, textColor, onViewDetails, modifier, composer, changed or 1)
}

class ConsentActionsRecompose(
    private val title: String?, private val event: AgentEvent?, private val isRunning: Boolean, private val onOpenInApp: () -> Unit,
    private val onAllow: () -> Unit, private val onDeny: () -> Unit, private val onPause: () -> Unit, private val onAbort: () -> Unit,
    private val onViewDetails: () -> Unit, private val modifier: Modifier, private val buttonsEnabled: Boolean, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = FloatingBallContent.showConsentActions(
        title, event, isRunning, onOpenInApp, onAllow, onDeny, onPause, onAbort, onViewDetails, modifier, buttonsEnabled, composer,
        changed or 1,
    )
}

class MorphCardRecompose(
    private val state: FloatingBallState, private val dockSide: DockSide, private val modifier: Modifier, private val thinkingText: String?,
    private val event: AgentEvent?, private val awaitingApproval: Boolean, private val isRunning: Boolean, private val onExpand: () -> Unit,
    private val onMinimize: () -> Unit, private val onOpenInApp: () -> Unit, private val onPause: () -> Unit, private val onAllow: () -> Unit,
    private val onDeny: () -> Unit, private val onViewDetails: () -> Unit, private val onCollapsed: () -> Unit,
    private val onUpdateWindowFromMorph: (Float) -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = FloatingBallContent.renderMorphCard(
        state, dockSide, modifier, thinkingText, event, awaitingApproval, isRunning, onExpand, onMinimize, onOpenInApp, onPause,
        onAllow, onDeny, onViewDetails, onCollapsed, onUpdateWindowFromMorph, composer, changed or 1,
    )
}

class MinusRecompose(private val textColor: Long, private val modifier: Modifier, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        FloatingBallContent.showMinusButton(textColor, modifier, composer, changed or 1)
}

class PreviewSlotRecompose(
    private val hintText: String?, private val event: AgentEvent?, private val awaitingApproval: Boolean, private val slotSize: Float,
    private val contentAlpha: Float, private val contentColor: Long, private val onViewDetails: () -> Unit, private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = FloatingBallContent.showPreviewSlot(
        hintText, event, awaitingApproval, slotSize, contentAlpha, contentColor, onViewDetails, modifier, composer,
        changed or 1,
    )
}

class TextRecompose(private val titleText: String, private val textColor: Long, private val modifier: Modifier, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        FloatingBallContent.showTextLabel(titleText, textColor, modifier, composer, changed or 1)
}
