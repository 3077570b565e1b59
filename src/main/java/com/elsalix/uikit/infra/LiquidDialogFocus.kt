/*
 * Wraps a conditional focus clear in a coroutine block for an effect, and does nothing when the
 * flag is false. With force = true, focus is cleared even if the focused node would keep it, and a
 * null keyboard controller is skipped.
 */
package com.elsalix.uikit.infra

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

private fun clearFocusIfNeeded(
    shouldClearFocus: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    if (shouldClearFocus) {
        focusManager.clearFocus(force = true)
        keyboardController?.hide()
    }
}

/** The effect that clears focus and hides the keyboard when [shouldClearFocus]. */
fun clearFocusEffect(
    shouldClearFocus: Boolean,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { clearFocusIfNeeded(shouldClearFocus, focusManager, keyboardController) }
