package com.elsalix.zafiro.app.ui.chat.helper

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import com.elsalix.zafiro.R

/**
 * Makes the same call with the same copied message as copyText.
 */
suspend fun copyTextWithToast(
    text: String,
    clipboardManager: ClipboardManager,
    snackbarHostState: SnackbarHostState
) {
    honestCopyToClipboard(text, clipboardManager, snackbarHostState, R.string.ui_toast_copied)
}
