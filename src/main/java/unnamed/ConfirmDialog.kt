package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** A dialog asking to confirm [text]: [cancelLabel] runs [onCancel], [confirmLabel] runs [onConfirm]. */
@Composable
fun ConfirmDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    title: String,
    text: String,
    cancelLabel: String,
    confirmLabel: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onConfirm) { Text(confirmLabel) } },
        dismissButton = { TextButton(onCancel) { Text(cancelLabel) } },
        title = { Text(title) },
        text = { Text(text) },
    )
}

/** [text] in the scheme's onSurface colour, for Java callers that hold the scheme. */
@Composable
fun ErrorText(text: String, colors: ColorScheme, style: TextStyle) {
    Text(text, color = colors.onSurface, style = style)
}
