/*
 * Pieces of SettingsComponentsKt.LiquidToggle that Kotlin writes: its gesture (press, drag, release), the effects that
 * move the thumb after the gesture states, its semantics and the glass thumb's drawing.
 */
@file:JvmName("LiquidToggleParts")

package com.elsalix.uikit.infra.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.highlight.Highlight
import com.kyant.backdrop.shadow.Shadow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ToggleDragState
import unnamed.ToggleDraggingState
import unnamed.ToggleIdleState
import unnamed.TogglePressedState
import unnamed.ToggleReleasedState
import unnamed.ToggleStateRef
import unnamed.ToggleUpdate

/** How far the thumb (39 wide, 2 in from each end) travels on a track [trackWidthPx] wide. */
fun thumbTravelPx(trackWidthPx: Float, density: Density): Float =
    with(density) { (trackWidthPx - 39.dp.toPx() - 4.dp.toPx()).coerceAtLeast(1f) }

/**
 * One drag step of [dx] px: the thumb's fraction moves by dx over [travelPx] within 0..1, the shown side follows the
 * half it is in, and crossing the middle ticks.
 */
fun updateDragFraction(
    animatable: Animatable<Float, AnimationVector1D>,
    travelPx: Float,
    ref: ToggleStateRef,
    haptics: HapticFeedback,
    dragState: MutableState<ToggleDragState>,
    dx: Float,
) {
    val start = if (dragState.value is ToggleDraggingState) ref.fraction else animatable.value
    val fraction = (start + dx / travelPx).coerceIn(0f, 1f)
    ref.fraction = fraction
    val side = fraction > 0.5f
    val crossed = dragState.value.checked != side
    dragState.value = ToggleDraggingState(side, fraction)
    ref.state = dragState.value
    if (crossed) performHaptic(haptics, 26)
}

/**
 * The toggle's gesture: a press shows the pressed thumb, a horizontal drag moves it, and the release settles it on
 * the side it was let go on, or, for a tap, on the other side; the settled value goes to the caller.
 */
fun toggleGesture(
    trackWidth: MutableFloatState,
    density: Density,
    ref: ToggleStateRef,
    animatable: Animatable<Float, AnimationVector1D>,
    haptics: HapticFeedback,
    dragState: MutableState<ToggleDragState>,
    checkedState: State<Boolean>,
    onCheckedChangeState: State<Function1<Boolean, Unit>?>,
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    val checked = checkedState.value
    SettingsComponentsKt.applyToggleState(
        haptics, dragState, checkedState, onCheckedChangeState, ToggleUpdate(TogglePressedState(checked), false, null),
    )
    ref.fraction = animatable.value
    val travel = thumbTravelPx(trackWidth.floatValue, density)
    val dragHandler = LiquidToggleDragHandler(animatable, travel, ref, haptics, dragState, null, null, 0)
    val slop = awaitHorizontalTouchSlopOrCancellation(down.id) { change, over ->
        change.consume()
        updateDragFraction(animatable, travel, ref, haptics, dragState, over)
    }
    val target: Boolean? = if (slop != null) {
        if (horizontalDrag(slop.id) { change -> dragHandler.invoke(change) }) ref.fraction > 0.5f else null
    } else {
        val up = currentEvent.changes.firstOrNull { it.id == down.id }
        if (up != null && !up.pressed && !up.isConsumed) !checked else null
    }
    val settled = target ?: checked
    SettingsComponentsKt.applyToggleState(
        haptics, dragState, checkedState, onCheckedChangeState,
        ToggleUpdate(ToggleReleasedState(settled), false, target),
    )
}

/** Keeps the shared state on the caller's [checked] and, outside a gesture, the thumb with it. */
fun syncEffect(
    ref: ToggleStateRef,
    checked: Boolean,
    dragState: MutableState<ToggleDragState>,
): suspend CoroutineScope.() -> Unit = {
    ref.checked = checked
    if (dragState.value is ToggleIdleState) dragState.value = ToggleIdleState(checked)
}

/** Moves the thumb and its press after each gesture state; a released thumb comes to rest on the caller's value. */
fun animationEffect(
    ref: ToggleStateRef,
    dragState: MutableState<ToggleDragState>,
    offset: Animatable<Float, AnimationVector1D>,
    spring: AnimationSpec<Float>,
    press: Animatable<Float, AnimationVector1D>,
    checkedState: State<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    when (val state = dragState.value) {
        is ToggleIdleState -> {
            launch { press.animateTo(0f, spring) }
            offset.animateTo(if (state.checked) 1f else 0f, spring)
        }
        is TogglePressedState -> press.animateTo(1f, spring)
        is ToggleDraggingState -> offset.snapTo(state.fraction)
        is ToggleReleasedState -> {
            launch { press.animateTo(0f, spring) }
            offset.animateTo(if (state.checked) 1f else 0f, spring)
            ref.checked = checkedState.value
            dragState.value = ToggleIdleState(checkedState.value)
        }
    }
    ref.state = dragState.value
}

/** A switch to accessibility: its state, and a click that turns it. */
fun toggleSemantics(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: Function1<Boolean, Unit>?,
): SemanticsPropertyReceiver.() -> Unit = {
    role = Role.Switch
    toggleableState = ToggleableState(checked)
    if (!enabled) disabled()
    if (onCheckedChange != null) {
        onClick {
            onCheckedChange(!checked)
            true
        }
    }
}

/** Writes the measured track width into [width]. */
fun widthWriter(width: MutableFloatState): (IntSize) -> Unit = { width.floatValue = it.width.toFloat() }

/** Moves the thumb to [offset]'s fraction of its travel. */
fun thumbOffsetLayer(
    offset: Animatable<Float, AnimationVector1D>,
    trackWidth: MutableFloatState,
    density: Density,
): GraphicsLayerScope.() -> Unit = {
    translationX = (offset.value - 0.5f) * thumbTravelPx(trackWidth.floatValue, density)
}

private val ThumbShape: Shape = RoundedCornerShape(50)

fun thumbShape(): () -> Shape = { ThumbShape }

fun thumbEffects(): BackdropEffectScope.() -> Unit = { lens(4.dp.toPx(), 8.dp.toPx()) }

/** The thumb's highlight shows while it is pressed. */
fun thumbHighlight(press: Animatable<Float, AnimationVector1D>): () -> Highlight? = {
    if (press.value > 0f) Highlight.Default.copy(alpha = press.value) else null
}

fun thumbShadow(): () -> Shadow? = { Shadow.Default }

/** A pressed thumb grows a little. */
fun thumbPressLayer(press: Animatable<Float, AnimationVector1D>): GraphicsLayerScope.() -> Unit = {
    val scale = 1f + 0.15f * press.value
    scaleX = scale
    scaleY = scale
}

/** The glass under the thumb, drawn only while it is pressed. */
fun thumbBackdropDraw(): DrawScope.(DrawScope.() -> Unit) -> Unit = { drawBackdrop -> drawBackdrop() }

/** The thumb's own colour, which fades to glass while it is pressed. */
fun thumbSurface(press: Animatable<Float, AnimationVector1D>, thumbColor: Long): DrawScope.() -> Unit = {
    drawRect(Color(thumbColor.toULong()).copy(alpha = 1f - press.value))
}

/** A drag change's horizontal move. */
fun dragX(change: PointerInputChange): Float = change.positionChange().x
