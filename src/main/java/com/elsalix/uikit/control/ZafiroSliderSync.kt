package com.elsalix.uikit.control

import androidx.compose.material3.SliderState
import androidx.compose.runtime.State

private fun syncSliderValues(
    valueProvider: () -> Float,
    draggingState: State<Boolean>,
    sliderState: SliderState,
    otherSliderState: SliderState
) {
    // Skipped mid-drag, so a drag is never overwritten; one read keeps both sliders equal.
    if (!draggingState.value) {
        val latestValue = valueProvider()
        sliderState.value = latestValue
        otherSliderState.value = latestValue
    }
}
