/*
 * Copies text via honestCopyToClipboard, passing the copied-toast string; haptic may be null.
 */
package com.elsalix.zafiro.app.ui.chat.helper

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.Clipboard
import com.elsalix.zafiro.R

suspend fun copyTextWithToast(
    text: String,
    clipboard: Clipboard,
    haptic: HapticFeedback?
) {
    honestCopyToClipboard(text, clipboard, haptic, R.string.ui_toast_copied)
}
