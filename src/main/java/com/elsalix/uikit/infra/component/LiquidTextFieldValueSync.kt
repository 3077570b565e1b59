/*
 * Copies outside text into the field state only when it differs from the shown text, placing the
 * cursor at its end ("abc" gives 3..3); equal text keeps the current selection.
 */
package com.elsalix.uikit.infra.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal suspend fun syncLiquidTextField(
    text: String,
    textState: MutableState<TextFieldValue>,
    ) {
    if (text != textState.value.annotatedString.text) {
        val value = textState.value
        val length = text.length
        textState.value = value.copy(text = text, selection = TextRange(length, length))
    }
}
