/*
 * Flashes a feedback color into a shared surface state, then writes the resting color.
 */
package com.elsalix.uikit.infra.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

/** Shows [sourceColor] for [feedbackMs] milliseconds, then settles on [restColor]. */
internal suspend fun animateSurfaceColor(
    token: Any?,
    sourceColor: Color,
    feedbackMs: Int,
    restColor: Color,
    surfaceColor: MutableState<Color>,
) {
    token ?: return
    surfaceColor.value = sourceColor
    // A negative duration is clamped, so -50 becomes a zero-length wait.
    delay(feedbackMs.coerceAtLeast(0).toLong())
    surfaceColor.value = restColor
}
