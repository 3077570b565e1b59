/*
 * Keeps a slider's drag value and last reported value equal to an outside value except while
 * dragging, ends a drag by snapping and firing callbacks, and draws step dots. The dragging flag
 * links the two lambdas: it blocks syncing while true, and the finish handler sets it back to
 * false.
 */
package com.elsalix.uikit.control

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * While a drag is running, the outside value is ignored so it cannot pull the thumb away from the
 * finger.
 */
private fun syncSliderValues(
    valueProvider: () -> Float,
    draggingState: State<Boolean>,
    sliderState: MutableFloatState,
    otherSliderState: MutableFloatState
) {
    if (!draggingState.value) {
        val latestValue = valueProvider()
        // Both states get the same value, so the finish handler compares the snapped value with
        // what was last supplied.
        sliderState.value = latestValue
        otherSliderState.value = latestValue
    }
}

/** The effect ZafiroSliderContent runs each time the provided value changes. */
fun syncSliderValuesEffect(
    valueProvider: () -> Float,
    draggingState: State<Boolean>,
    dragValue: MutableFloatState,
    lastValue: MutableFloatState,
): suspend CoroutineScope.() -> Unit = { syncSliderValues(valueProvider, draggingState, dragValue, lastValue) }

/**
 * Ends a drag: the dragged value snaps to its step, a moved value reaches onValueChange, then the settled value and
 * the finish callback go out.
 */
fun sliderFinishHandler(
    draggingState: MutableState<Boolean>,
    dragValue: MutableFloatState,
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float>,
    lastValue: MutableFloatState,
    onValueChange: State<(Float) -> Unit>,
    onValueSettled: State<((Float) -> Unit)?>,
    onValueChangeFinished: State<(() -> Unit)?>,
): () -> Unit = {
    val snapped = ZafiroSliderKt.snapToSteps(dragValue.floatValue, steps, valueRange)
    dragValue.floatValue = snapped
    if (abs(snapped - lastValue.floatValue) > 0.0001f) {
        // A difference within 0.0001 counts as unchanged, so releasing on the same step fires no
        // onValueChange.
        lastValue.floatValue = snapped
        onValueChange.value(snapped)
    }
    draggingState.value = false
    onValueSettled.value?.invoke(snapped)
    onValueChangeFinished.value?.invoke()
}

/**
 * Color.value is a packed ULong; toLong keeps its bits, and tickDraw's toULong restores them.
 */
fun accentColor(colors: ColorScheme): Long = colors.primary.value.toLong()

fun tintColor(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

fun tickModifier(modifier: Modifier, height: Float, horizontalPadding: Float): Modifier =
    modifier.fillMaxWidth().height(height.dp).padding(horizontal = horizontalPadding.dp)

/** One dot a step position across the width: up to [value] in the accent colour, past it in the tint. */
fun tickDraw(
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float>,
    value: Float,
    accentColor: Long,
    tintColor: Long,
): DrawScope.() -> Unit = {
    val segments = steps + 1
    val span = valueRange.endInclusive - valueRange.start
    for (i in 0..segments) {
        // With steps 3 over 0..1, segments is 4 and i runs from 0 to 4, giving five dots at 0,
        // 0.25, 0.5, 0.75 and 1.
        val tick = valueRange.start + span * i / segments
        // The comparison is inclusive, so at value 0.5 the first three dots take the accent
        // colour.
        val color = if (tick <= value) accentColor else tintColor
        drawCircle(Color(color.toULong()), 2.dp.toPx(), Offset(size.width * i / segments, size.height / 2f))
    }
}
