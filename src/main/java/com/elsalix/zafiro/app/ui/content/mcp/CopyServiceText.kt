package com.elsalix.zafiro.app.ui.content.mcp

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.Clipboard
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.chat.helper.honestCopyToClipboard

suspend fun copyServiceText(
    text: String,
    clipboard: Clipboard,
    haptic: HapticFeedback
) {
    // Uses the chat clipboard helper with R.string.ui_toast_copied as the confirmation toast.
    honestCopyToClipboard(
        text = text,
        clipboard = clipboard,
        haptic = haptic,
        toastResId = R.string.ui_toast_copied
    )
}
