package com.elsalix.uikit.infra.component

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.control.ZafiroSliderKt
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.backdrops.emptyBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.highlight.Highlight
import com.kyant.backdrop.shadow.InnerShadow
import com.kyant.backdrop.shadow.Shadow
import kotlinx.coroutines.CoroutineScope

/**
 * The liquid-glass slider: a track that takes taps and a glass thumb that follows drags with a damped spring.
 * [value] is read on demand, so the caller can hand a value it keeps itself.
 */
@Composable
fun LiquidSlider(
    value: () -> Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    visibilityThreshold: Float,
    onValueChangeFinished: (() -> Unit)?,
    backdrop: Any?,
) {
    val haptics = LocalHapticFeedback.current
    val onValueChangeState = rememberUpdatedState<(Float) -> Unit>({ v -> onValueChange(ZafiroSliderKt.snapToSteps(v, steps, valueRange)) })
    val onValueChangeFinishedState = rememberUpdatedState(onValueChangeFinished)
    val trackBackdrop = rememberLayerBackdrop()
    val colors = MaterialTheme.colorScheme
    BoxWithConstraints(modifier.fillMaxWidth().height(40.dp), contentAlignment = Alignment.CenterStart) {
        LiquidSliderContent(
            value, visibilityThreshold, trackBackdrop, enabled, valueRange, haptics,
            onValueChangeState, onValueChangeFinishedState,
            colors.primary.value.toLong(), colors.surfaceVariant.value.toLong(), backdrop ?: emptyBackdrop(), false,
            colors.surface.value.toLong(),
        ).invoke(this, currentComposer, 0)
    }
}

/** Keeps the thumb on the caller's value while no drag holds it. */
fun trackingEffect(
    value: () -> Float,
    animation: DampedDragAnimation,
    threshold: Float,
    isPressed: MutableState<Boolean>,
    valueState: MutableFloatState,
): suspend CoroutineScope.() -> Unit = { trackLiquidSlider(value, animation, threshold, isPressed, valueState) }

fun onDragStarted(
    haptics: HapticFeedback,
    isPressed: MutableState<Boolean>,
    valueState: MutableFloatState,
): (DampedDragAnimation) -> Unit = { animation ->
    isPressed.value = true
    valueState.floatValue = animation.targetValue()
    performHaptic(haptics, 9)
}

fun onDragStopped(
    isPressed: MutableState<Boolean>,
    onValueChange: State<(Float) -> Unit>,
    valueState: MutableFloatState,
    onValueChangeFinished: State<(() -> Unit)?>,
): (DampedDragAnimation) -> Unit = { animation ->
    isPressed.value = false
    valueState.floatValue = animation.dragValue.floatValue
    onValueChange.value(animation.dragValue.floatValue)
    onValueChangeFinished.value?.invoke()
}

/** Moves the dragged value by [width]-relative steps of the pointer, from the start edge of the layout direction. */
fun onDrag(
    valueRange: ClosedFloatingPointRange<Float>,
    width: Float,
    isLtr: Boolean,
    valueState: MutableFloatState,
    onValueChange: State<(Float) -> Unit>,
): (DampedDragAnimation, Float) -> Unit = { animation, dragX ->
    val delta = dragX / width * (valueRange.endInclusive - valueRange.start)
    val next = (animation.dragValue.floatValue + if (isLtr) delta else -delta).coerceIn(valueRange)
    animation.dragValue.floatValue = next
    valueState.floatValue = next
    onValueChange.value(next)
}

/** The track: the inactive colour across, the active colour up to the thumb's progress. */
fun trackDraw(activeColor: Long, animation: DampedDragAnimation, isLtr: Boolean, inactiveColor: Long): DrawScope.() -> Unit = {
    val radius = CornerRadius(size.height / 2f)
    drawRoundRect(Color(inactiveColor.toULong()), cornerRadius = radius)
    val active = size.width * animation.progress().coerceIn(0f, 1f)
    val left = if (isLtr) 0f else size.width - active
    drawRoundRect(Color(activeColor.toULong()), Offset(left, 0f), Size(active, size.height), radius)
}

/** Places the centred thumb at the progress along [width]. */
fun thumbLayer(width: Float, animation: DampedDragAnimation, isLtr: Boolean): GraphicsLayerScope.() -> Unit = {
    val offset = (animation.progress() - 0.5f) * width
    translationX = if (isLtr) offset else -offset
}

fun thumbEffects(animation: DampedDragAnimation): BackdropEffectScope.() -> Unit = {
    val press = animation.pressAnimation.value
    lens(8.dp.toPx() * press, 12.dp.toPx() * press)
}

fun thumbHighlight(animation: DampedDragAnimation, reversed: Boolean): () -> Highlight? = {
    val press = animation.pressAnimation.value
    if (reversed) null else Highlight.Default.copy(alpha = press)
}

fun thumbShadow(reversed: Boolean): () -> Shadow? = { if (reversed) null else Shadow.Default }

fun thumbInnerShadow(animation: DampedDragAnimation): () -> InnerShadow? = {
    val press = animation.pressAnimation.value
    InnerShadow(radius = 4.dp * press, alpha = press)
}

fun thumbScale(animation: DampedDragAnimation): GraphicsLayerScope.() -> Unit = {
    scaleX = animation.scaleXAnimation.value
    scaleY = animation.scaleYAnimation.value
}

/** The thumb's own colour, fading out while it is held so the glass shows. */
fun thumbSurface(animation: DampedDragAnimation, thumbColor: Long): DrawScope.() -> Unit = {
    drawRect(Color(thumbColor.toULong()).copy(alpha = 1f - animation.pressAnimation.value))
}

fun sizeModifier(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

fun heightModifier(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun roundedShape(radius: Float): androidx.compose.ui.graphics.Shape =
    androidx.compose.foundation.shape.RoundedCornerShape(radius.dp)

fun maxWidthPx(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float =
    scope.constraints.maxWidth.toFloat()

/*
 * The backdrop library's classes are Java 21 class files, which javac at release 17 does not read: the Java
 * callers hand its types through these as Any.
 */
fun layerBackdropModifier(modifier: Modifier, backdrop: Any): Modifier =
    modifier.layerBackdrop(backdrop as com.kyant.backdrop.backdrops.LayerBackdrop)

@Composable
fun rememberCombinedBackdrop(first: Any, second: Any): Any =
    com.kyant.backdrop.backdrops.rememberCombinedBackdrop(first as Backdrop, second as Backdrop)

@Suppress("UNCHECKED_CAST")
fun drawBackdropModifier(
    modifier: Modifier,
    backdrop: Any,
    shape: () -> androidx.compose.ui.graphics.Shape,
    effects: Any,
    highlight: Any,
    shadow: Any,
    innerShadow: Any,
    layerBlock: GraphicsLayerScope.() -> Unit,
    onDrawSurface: DrawScope.() -> Unit,
): Modifier = modifier.drawBackdrop(
    backdrop as Backdrop,
    shape,
    effects as BackdropEffectScope.() -> Unit,
    highlight as () -> Highlight?,
    shadow as () -> Shadow?,
    innerShadow as () -> InnerShadow?,
    layerBlock,
    onDrawSurface = onDrawSurface,
)
