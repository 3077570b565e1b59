package com.elsalix.uikit.infra.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A modal bottom sheet of options under [title]. [content] gets the sheet's close-then callback
 * (OptionSheetDismissHandler): it hides the sheet, then runs [onDismiss] and the option's action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.(dismissThen: (() -> Unit) -> Unit) -> Unit,
) {
    if (!visible) return
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    val dismissThen = remember(scope, sheetState, onDismiss) { OptionSheetDismissHandler(scope, sheetState, onDismiss) }
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier, sheetState = sheetState) {
        Text(title, Modifier.padding(horizontal = 24.dp, vertical = 12.dp), style = MaterialTheme.typography.titleMedium)
        @Suppress("UNCHECKED_CAST")
        content(dismissThen as (() -> Unit) -> Unit)
    }
}

/** One option of an [OptionSheet]: its [text], tapped to run [onClick]. */
@Composable
fun OptionSheetItem(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 16.dp),
        style = MaterialTheme.typography.bodyLarge,
    )
}
