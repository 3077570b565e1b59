/*
 * Copies the given text to the clipboard through honestCopyToClipboard, passing the haptic
 * feedback handle and the copied-toast string resource.
 */
package com.elsalix.zafiro.app.ui.viewer

import com.elsalix.zafiro.R
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.Clipboard
import com.elsalix.zafiro.app.ui.chat.helper.honestCopyToClipboard

/**
 * 文本查看器：复制文本到剪贴板
 */
suspend fun TextViewerCopySuspend(
    text: String,
    clipboard: Clipboard,
    toast: HapticFeedback?
) {
    honestCopyToClipboard(text, clipboard, toast, R.string.ui_toast_copied)
}
