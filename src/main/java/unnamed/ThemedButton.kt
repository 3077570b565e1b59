@file:JvmName("ThemedButtonKt")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A full-width button of a dialog's button column: filled for the [primary] action, outlined otherwise. */
@Composable
fun ColumnScope.themedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    primary: Boolean,
) {
    if (primary) {
        Button(onClick, modifier.fillMaxWidth(), enabled) { Text(text) }
    } else {
        OutlinedButton(onClick, modifier.fillMaxWidth(), enabled) { Text(text) }
    }
}
