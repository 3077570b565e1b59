package com.elsalix.zafiro.app.ui.content.mcp

import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel
import unnamed.McpPageState
import unnamed.MutableState2
import unnamed.SelectServer
import unnamed.ServerItemState

/** 已有服务器且索引有效时加载详情。 */
suspend fun sendSelectIntent(
    state: ServerItemState,
    viewModel: McpSettingsViewModel,
    itemsState: MutableState2<McpPageState>
) {
    // Checking the index against the current list means a new item or out-of-range index sends
    // nothing.
    if (!state.isNew &&
        (state.index in itemsState.value.servers.indices)
    ) {
        viewModel.sendIntent(SelectServer(state.index))
    }
}
