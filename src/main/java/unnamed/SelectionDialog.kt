package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * A dialog that offers [options] to pick one of; the option whose key is [selectedKey] is marked. Picking one
 * hands it to [onSelect]; [onDismiss] runs when the dialog is closed without a pick.
 */
@Composable
fun <T> SelectionDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    title: String,
    options: List<T>,
    selectedKey: String?,
    keyOf: (T) -> String,
    labelOf: (T) -> String,
    onSelect: (T) -> Unit,
    summary: String?,
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(title) },
        text = {
            Column {
                summary?.let { Text(it, Modifier.padding(bottom = 8.dp)) }
                for (option in options) {
                    val selected = keyOf(option) == selectedKey
                    Row(
                        Modifier.fillMaxWidth()
                            .selectable(selected, role = Role.RadioButton) { onSelect(option) }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected, onClick = null)
                        Text(labelOf(option), Modifier.padding(start = 12.dp))
                    }
                }
            }
        },
    )
}

@Composable
private fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
