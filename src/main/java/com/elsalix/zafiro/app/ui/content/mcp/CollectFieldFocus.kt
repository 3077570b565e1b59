package com.elsalix.zafiro.app.ui.content.mcp

import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel
import unnamed.McpPageState
import unnamed.MutableState2

suspend fun collectFieldFocus(
    viewModel: McpSettingsViewModel,
    onDone: () -> Unit,
    itemsState: MutableState2<McpPageState>
) {
    // Suspends until intentFlow completes or the caller is cancelled; every intent goes to
    // McpFieldFocusCollector.
    viewModel.intentFlow.collect(
        McpFieldFocusCollector(
            onDone = onDone,
            itemsState = itemsState
        )
    )
}
