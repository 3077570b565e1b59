package com.elsalix.zafiro.app.ui.chat.composable.turn

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.chat.helper.honestCopyToClipboard

/**
 * Lambda for copying plain text with toast feedback.
 */
suspend fun copyText(
    text: String,
    clipboardManager: ClipboardManager,
    snackbarHostState: SnackbarHostState
) {
    // Shows the R.string.ui_toast_copied message through the given snackbar host after copying.
    honestCopyToClipboard(text, clipboardManager, snackbarHostState, R.string.ui_toast_copied)
}
