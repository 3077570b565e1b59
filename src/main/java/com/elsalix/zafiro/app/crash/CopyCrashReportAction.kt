/*
 * Copies a crash report to the clipboard as Markdown through honestCopyToClipboard, with optional
 * haptic feedback and the crash-copied string resource.
 */
package com.elsalix.zafiro.app.crash

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.Clipboard
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.chat.helper.honestCopyToClipboard
import unnamed.CrashReport

internal suspend fun copyCrashReport(
    crashReport: CrashReport,
    context: Clipboard,
    snackbarHostState: HapticFeedback?,
) {
    honestCopyToClipboard(
        crashReport.toMarkdown(),
        context,
        snackbarHostState,
        R.string.crash_copied_toast,
    )
}
