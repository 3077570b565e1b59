package com.elsalix.uikit.dialog

import androidx.compose.runtime.MutableState

private fun syncInputText(shouldSync: Boolean, inputText: String, textState: MutableState<String>) {
    // When false, textState keeps whatever it holds and inputText is ignored.
    if (shouldSync) {
        textState.value = inputText
    }
}
