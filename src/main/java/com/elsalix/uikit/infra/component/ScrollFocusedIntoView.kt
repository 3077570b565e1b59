package com.elsalix.uikit.infra.component

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import unnamed.FocusedFieldHolder

/**
 * Keeps the current input above IME.
 *
 * Checks once per frame, for at most 120 frames, how far the field's bottom plus the safe area
 * reaches below the IME and scrolls by that amount. Stops after three frames in a row with the IME
 * shown, unchanged and covering nothing.
 */
internal suspend fun scrollFocusedIntoView(
    focusToken: Any?,
    positionHolder: FocusedFieldHolder,
    bottomSafeArea: Float,
    rootView: View,
    menuScrollState: ScrollState,
    imeHeightState: State<Int>,
) {
    focusToken ?: return
    var stableFrames = 0
    // -1 never equals a real IME height, so the first frame counts as changed.
    var lastImePx = -1
    // NaN equals nothing, so the first overlap always scrolls.
    var lastHandledTop = Float.NaN
    repeat(120) {
        if (stableFrames >= 3) return
        withFrameNanos { }
        val imePx = imeHeightState.value
        val position = positionHolder.bounds
        val imeChanged = imePx != lastImePx
        val overlapPx = if (imePx <= 0 || position == null) {
            0f
        } else {
            // Example: bottom 900 + safe 40 - (2000 - 1200 IME) = 140 px to scroll.
            val visibleBottom = position.bottom + bottomSafeArea - (rootView.height - imePx)
            visibleBottom
        }
        if (overlapPx > 0f && position != null && position.bottom != lastHandledTop) {
            val currentScroll = menuScrollState.value
            val targetScroll = (currentScroll + overlapPx).toInt()
                .coerceIn(0, menuScrollState.maxValue)
            val consumedByScroll = targetScroll - currentScroll
            menuScrollState.scrollBy(consumedByScroll.toFloat())
            // Skips rescrolling for the same bottom; NaN lets the next frame retry if the clamped
            // scroll did not move.
            lastHandledTop = if (menuScrollState.value != currentScroll) position.bottom else Float.NaN
        }
        stableFrames = if (imePx > 0 && !imeChanged && overlapPx <= 0f) {
            stableFrames + 1
        } else {
            0
        }
        lastImePx = imePx
    }
}
