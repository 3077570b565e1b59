package com.elsalix.uikit.infra.component

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/** Shows [pressedColor] while pressed and restores [restColor] once the press ends. */
internal suspend fun pressSurfaceColor(
    interaction: PressGestureScope,
    pressedColor: Color,
    restColor: Color,
    surfaceColor: MutableState<Color>,
) {
    surfaceColor.value = pressedColor
    // The finally block restores the color on cancellation too, not only on release.
    try { interaction.tryAwaitRelease() } finally { surfaceColor.value = restColor }
}
