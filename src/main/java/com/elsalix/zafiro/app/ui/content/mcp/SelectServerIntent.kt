/*
 * Opens an existing server for editing by sending an Edit intent with its id.
 */
package com.elsalix.zafiro.app.ui.content.mcp

import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel
import androidx.compose.runtime.State
import unnamed.McpIntent
import unnamed.McpPageState
import unnamed.McpServerDetailArgs

/** 已有服务器且索引有效时加载详情。 */
suspend fun sendSelectIntent(
    state: McpServerDetailArgs,
    viewModel: McpSettingsViewModel,
    itemsState: State<McpPageState>
) {
    // serverId must fall within the current list's indices. For example, with three servers ids 0
    // to 2 pass, while 3 sends nothing.
    if (!state.isNew &&
        (state.serverId in itemsState.value.servers.indices)
    ) {
        viewModel.sendIntent(McpIntent.Edit(state.serverId))
    }
}
