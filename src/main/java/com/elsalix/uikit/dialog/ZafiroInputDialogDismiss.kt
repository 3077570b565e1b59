package com.elsalix.uikit.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun focusAfterDelay(shouldDelay: Boolean, holder: InputHolder) {
    // When false it never requests the focus; cancelling during the 100 ms skips the request.
    if (shouldDelay) {
        delay(100)
        holder.focusRequester.requestFocus()
    }
}

/** The effect that moves the focus into the input dialog's field shortly after it shows. */
fun inputFocusEffect(visible: Boolean, holder: InputHolder): suspend CoroutineScope.() -> Unit =
    { focusAfterDelay(visible, holder) }
