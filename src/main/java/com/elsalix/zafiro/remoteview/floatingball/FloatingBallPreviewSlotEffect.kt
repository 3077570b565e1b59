/*
 * Stores the latest preview text and increments a counter when the text is replaced rather than
 * extended.
 */
package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

suspend fun floatingBallPreviewSlotEffect(
    text: String?,
    textState: MutableState<String?>,
    counter: MutableIntState
) {
    val oldText = textState.value
    val newText = text
    // For example, "ab" to "abc" leaves the counter alone, while "ab" to "ax", or a null or empty
    // old or new text, increments it.
    val changed = when {
        oldText.isNullOrEmpty() || newText.isNullOrEmpty() -> true
        newText == oldText -> false
        newText.length > oldText.length && newText.startsWith(oldText) -> false
        else -> true
    }
    if (changed) {
        counter.intValue += 1
    }
    textState.value = newText
}
