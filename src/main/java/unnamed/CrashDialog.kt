package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.crash.CrashReportDialogAction

/** The last crash's report: what was thrown, with a button that copies the whole report. */
@Composable
fun CrashDialog(report: CrashReport, onDismiss: () -> Unit, modifier: Modifier? = null) {
    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboard.current
    val haptic = LocalHapticFeedback.current
    val copy = remember(report) { CrashReportDialogAction(scope, report, clipboard, haptic) }
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier ?: Modifier,
        title = { Text(stringResource(R.string.crash_dialog_title)) },
        text = { Text(report.exceptionType + ": " + report.message) },
        confirmButton = { TextButton(onClick = { copy.invoke() }) { Text(stringResource(R.string.crash_dialog_copy)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.crash_dialog_close)) } },
    )
}
