@file:JvmName("UpdateDialogParts")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import com.elsalix.uikit.dialog.DialogComposables
import com.elsalix.uikit.infra.composableAsFunction
import com.elsalix.zafiro.R

/**
 * The update dialog's body (UpdateDialog.showDialog) over uikit's MaterialDialog: the title, the new version and its
 * notes, "Later" and "Download", which opens the release's page; both close the dialog through [onDismiss].
 */
@Composable
fun updateDialog(visible: Boolean, onDismiss: () -> Unit, info: UpdateInfo?, uriHandler: UriHandler) {
    val buttons: @Composable ColumnScope.() -> Unit = { Row {
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.update_dialog_later)) }
        TextButton(onClick = {
            info?.url?.takeIf { it.isNotBlank() }?.let { runCatching { uriHandler.openUri(it) } }
            onDismiss()
        }) { Text(stringResource(R.string.update_dialog_download)) }
    } }
    DialogComposables.MaterialDialog(
        visible,
        onDismiss,
        Modifier,
        false,
        composableAsFunction { Text(stringResource(R.string.update_dialog_title)) },
        composableAsFunction { Text(listOfNotNull(info?.versionName, info?.notes?.ifBlank { null }).joinToString("\n")) },
        null,
        (buttons as Any) as ComposableLambda,
        currentComposer, 0,
    )
}
