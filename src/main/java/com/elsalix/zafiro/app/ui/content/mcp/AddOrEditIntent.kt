package com.elsalix.zafiro.app.ui.content.mcp

import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel
import unnamed.AddServer
import unnamed.Refresh
import unnamed.ServerItemState

/** 新建时发送 AddServer；已有服务器只刷新列表。 */
suspend fun sendAddOrEditIntent(
    state: ServerItemState,
    viewModel: McpSettingsViewModel
) {
    // An existing server is not added again; it only triggers a list refresh.
    if (state.isNew) {
        viewModel.sendIntent(AddServer)
    } else {
        viewModel.sendIntent(Refresh)
    }
}
