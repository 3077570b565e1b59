package com.elsalix.zafiro.app.ui.viewer

import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.chat.helper.ChatUiHelpers
import unnamed.ClipboardHost
import unnamed.ToastState

/**
 * 文本查看器：复制文本到剪贴板
 */
suspend fun TextViewerCopySuspend(
    text: String,
    clipboard: ClipboardHost,
    toast: ToastState
) {
    // Copying and the copied toast are both delegated; only the message resource is chosen here.
    ChatUiHelpers.copyToClipboard(text, clipboard, toast, R.string.ui_toast_copied)
}
