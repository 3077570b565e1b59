/*
 * Feeds every intent from the view model's intent flow to a McpFieldFocusCollector built from
 * onDone and the focused-field state.
 */
package com.elsalix.zafiro.app.ui.content.mcp

import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel
import androidx.compose.runtime.MutableState

suspend fun collectFieldFocus(
    viewModel: McpSettingsViewModel,
    onDone: () -> Unit,
    itemsState: MutableState<McpEditableField?>
) {
    // collect suspends the caller until the flow completes or the coroutine is cancelled.
    viewModel.intentFlow.collect(
        McpFieldFocusCollector(
            onDone,
            itemsState
        )
    )
}
