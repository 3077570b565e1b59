package com.elsalix.zafiro.app.crash

import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.chat.helper.ChatUiHelpers
import unnamed.CrashReport
import unnamed.bs1
import unnamed.j60

/**
 * Copies the report as Markdown and confirms with the crash_copied_toast message.
 */
internal suspend fun copyCrashReport(
    crashReport: CrashReport,
    context: j60,
    snackbarHostState: bs1,
) {
    ChatUiHelpers.copyToClipboard(
        text = crashReport.toMarkdown(),
        context = context,
        snackbarHostState = snackbarHostState,
        successMessageRes = R.string.crash_copied_toast,
    )
}
