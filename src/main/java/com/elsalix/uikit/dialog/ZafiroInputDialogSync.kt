package com.elsalix.uikit.dialog

import androidx.compose.runtime.MutableState

private fun syncInputText(shouldSync: Boolean, inputText: String, textState: MutableState<String>) {
    // When false, textState keeps whatever it holds and inputText is ignored.
    if (shouldSync) {
        textState.value = inputText
    }
}

/** The effect that puts the caller's text back in the field each time the dialog shows. */
fun syncInputTextEffect(
    shouldSync: Boolean,
    inputText: String,
    textState: MutableState<String>,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { syncInputText(shouldSync, inputText, textState) }
