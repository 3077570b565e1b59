package com.elsalix.uikit.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

private suspend fun showAfterDelay(visibleState: MutableState<Boolean>) {
    // Wait for the next frame before marking the dialog visible.
    withFrameNanos { }
    // Never runs if the coroutine is cancelled while awaiting the frame.
    visibleState.value = true
}

/** The effect that marks the dialog shown once its first frame is drawn. */
fun showAfterDelayEffect(visibleState: MutableState<Boolean>): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { showAfterDelay(visibleState) }
