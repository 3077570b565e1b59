package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A settings text field with an action button after it ([actionDescription] is the button's description). */
@Composable
fun ActionTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    actionEnabled: Boolean,
    onActionClick: () -> Unit,
    actionLabel: String,
    actionDescription: String,
    modifier: Modifier,
    enabled: Boolean,
    singleLine: Boolean,
    selectOnFocus: Boolean,
) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        PlainTextField(
            value, onValueChange, modifier.weight(1f), placeholder, enabled, singleLine,
            selectOnFocus = selectOnFocus,
        )
        TextButton(
            onActionClick, Modifier.semantics { contentDescription = actionDescription },
            enabled = enabled && actionEnabled,
        ) { Text(actionLabel) }
    }
}
