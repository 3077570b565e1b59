package com.elsalix.zafiro.app.ui.chat.composable.turn

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.Clipboard
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.chat.helper.honestCopyToClipboard

/**
 * Lambda for copying plain text with toast feedback.
 */
suspend fun copyText(
    text: String,
    clipboard: Clipboard,
    haptic: HapticFeedback?
) {
    // Shows the R.string.ui_toast_copied toast after copying.
    honestCopyToClipboard(text, clipboard, haptic, R.string.ui_toast_copied)
}
