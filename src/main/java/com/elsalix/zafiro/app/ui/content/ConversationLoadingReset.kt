/*
 * Waits 600 milliseconds and then clears the loading state to null; if the coroutine is cancelled
 * during the wait, nothing is cleared.
 */
package com.elsalix.zafiro.app.ui.content

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun resetLoadingAfterDelay(loadingState: MutableState<Any?>) {
    delay(600)
    loadingState.value = null
}
