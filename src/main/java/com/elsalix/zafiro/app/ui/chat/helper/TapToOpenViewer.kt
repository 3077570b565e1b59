package com.elsalix.zafiro.app.ui.chat.helper

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Triggers [onTap] if pointer is up before [androidx.compose.ui.platform.ViewConfiguration.longPressTimeoutMillis]
 * and the up event has not been consumed.
 */
suspend fun AwaitPointerEventScope.tapToOpenViewer(onTap: () -> Unit) {
    awaitFirstDown()

    // Null on timeout or cancellation, so long presses never reach onTap.
    val up = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
        waitForUpOrCancellation(PointerEventPass.Main)
    }

    if (up != null && !up.isConsumed) {
        // Consuming the up stops other handlers from also acting on this tap.
        up.consume()
        onTap()
    }
}
