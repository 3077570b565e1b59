package com.elsalix.uikit.dialog

import kotlinx.coroutines.delay

private suspend fun dismissAfterDelay(shouldDelay: Boolean, dialogController: DialogController) {
    // When false it never dismisses; cancelling during the 100 ms skips dismiss.
    if (shouldDelay) {
        delay(100)
        dialogController.dismiss()
    }
}
