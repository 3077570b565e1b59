/*
 * Builds an action that sets the given field state to null, then clears focus through the focus
 * manager; the lambda is not remembered across recompositions.
 */
package com.elsalix.zafiro.app.ui.settings.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

@Composable
internal fun ClearActiveFieldAction(
    focusManager: FocusManager,
    fieldState: MutableState<Any?>,
): () -> Unit {
    return {
        fieldState.value = null
        focusManager.clearFocus()
    }
}
