/*
 * Jumps a ScrollState to its end, but only when autoScroll and scrollRequested are both true.
 */
package com.elsalix.zafiro.app.ui.chat.composable.text

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.State

/**
 * Auto scroll to end if requested.
 */
suspend fun autoScrollToEnd(
    autoScroll: Boolean,
    scrollState: ScrollState,
    scrollRequested: State<Boolean>
) {
    if (autoScroll && scrollRequested.value) {
        // Example: maxValue 900 and value 600 give scrollBy(300f).
        scrollState.scrollBy((scrollState.maxValue - scrollState.value).toFloat())
    }
}
