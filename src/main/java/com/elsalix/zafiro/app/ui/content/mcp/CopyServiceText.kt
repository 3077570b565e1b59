package com.elsalix.zafiro.app.ui.content.mcp

import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.chat.helper.ChatUiHelpers
import unnamed.bs1
import unnamed.j60

suspend fun copyServiceText(
    text: String,
    clipboard: j60,
    snackbarHostState: bs1
) {
    // Uses the chat clipboard helper with R.string.ui_toast_copied as the snackbar confirmation.
    ChatUiHelpers.copyToClipboard(
        text = text,
        clipboard = clipboard,
        snackbarHostState = snackbarHostState,
        copiedToastRes = R.string.ui_toast_copied
    )
}
