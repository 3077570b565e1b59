/*
 * Copies external text into the composer's field state, and clears focus when the text is empty.
 */
package com.elsalix.zafiro.app.ui.home.composer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal fun syncComposerText(
    text: String,
    isFocusedState: MutableState<Boolean>,
    textFieldState: MutableState<TextFieldValue>
) {
    if (text.isEmpty()) {
        isFocusedState.value = false
    }
    // Only differing text is written, so unchanged text keeps the user's selection; new text of
    // length 5 puts the caret at 5.
    if (text != textFieldState.value.annotatedString.text) {
        textFieldState.value = textFieldState.value.copy(
            text = text,
            selection = TextRange(text.length, text.length)
        )
    }
}
