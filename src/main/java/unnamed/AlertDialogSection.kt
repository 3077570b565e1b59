package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elsalix.uikit.dialog.DialogComposables
import com.elsalix.uikit.infra.composableAsFunction
import com.elsalix.zafiro.R

/**
 * Displays a dialog prompting the user to confirm or cancel a tool execution.
 */
@Composable
fun AlertDialogSection(
    execution: ToolExecution,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) = ConfirmDialog(execution.toolName, onConfirm, onCancel)

/** Asks the user whether the agent may control the screen: [onConfirm] allows it, [onCancel] refuses. */
@Composable
fun ConsentDialogSection(onConfirm: () -> Unit, onCancel: () -> Unit) =
    ConfirmDialog(stringResource(R.string.screen_control_consent_title), onConfirm, onCancel)

/** A dialog titled [title] with Cancel ([onCancel], also on dismiss) and OK ([onConfirm]). */
@Composable
private fun ConfirmDialog(title: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
    val buttons: @Composable ColumnScope.() -> Unit = { Row {
            TextButton(onClick = onCancel) {
                Text(stringResource(android.R.string.cancel))
            }
            TextButton(onClick = onConfirm) {
                Text(stringResource(android.R.string.ok))
            }
        } }
    DialogComposables.MaterialDialog(
        true,
        onCancel,
        Modifier,
        false,
        composableAsFunction { Text(text = title) },
        null, null,
        (buttons as Any) as ComposableLambda,
        currentComposer, 0,
    )
}
