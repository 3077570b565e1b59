/*
 * Moves the slider toward an outside value unless the user is dragging: differences at or below
 * threshold are ignored, otherwise progressState takes the unclamped value and a fresh animation
 * to the clamped value replaces any running one.
 */
package com.elsalix.uikit.infra.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.math.abs
import kotlinx.coroutines.launch

internal suspend fun collectLiquidSliderValue(
    value: Float,
    dampedAnimation: DampedDragAnimation,
    threshold: Float,
    isDraggingState: MutableState<Boolean>,
    progressState: MutableFloatState,
    ) {
    if (isDraggingState.value) return
    // For example, target 0.5, value 0.52, threshold 0.01: the difference 0.02 exceeds it, so the
    // animation restarts.
    if (abs(dampedAnimation.targetValue() - value) > threshold) {
        progressState.floatValue = value
        val targetValue = value.coerceIn(dampedAnimation.valueRange).toFloat()
        dampedAnimation.valueJob?.cancel()
        dampedAnimation.valueJob =
            dampedAnimation.scope.launch {
                animateToValue(dampedAnimation, targetValue)(this)
            }
    }
}
