/*
 * Turns the value read by onDragStart into a snapshot flow and hands each new value to
 * collectLiquidSliderValue; with collectLatest, a newer value cancels the previous handler call if
 * it is still running.
 */
package com.elsalix.uikit.infra.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun trackLiquidSlider(
    onDragStart: () -> Float,
    dampedAnimation: DampedDragAnimation,
    threshold: Float,
    isDraggingState: MutableState<Boolean>,
    progressState: MutableFloatState,
    ) = snapshotFlow { onDragStart() }.collectLatest { value ->
    collectLiquidSliderValue(
        value = value,
        dampedAnimation = dampedAnimation,
        threshold = threshold,
        isDraggingState = isDraggingState,
        progressState = progressState,
    )
}
