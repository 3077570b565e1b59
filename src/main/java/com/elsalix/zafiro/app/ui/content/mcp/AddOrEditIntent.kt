/*
 * Uses the args' isNew flag to choose which intent to send to the settings view model when the
 * server detail view opens.
 */
package com.elsalix.zafiro.app.ui.content.mcp

import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel
import unnamed.McpIntent
import unnamed.McpServerDetailArgs

/** 新建时发送 Reset；已有服务器只刷新列表。 */
suspend fun sendAddOrEditIntent(
    state: McpServerDetailArgs,
    viewModel: McpSettingsViewModel
) {
    if (state.isNew) {
        viewModel.sendIntent(McpIntent.Reset)
    } else {
        viewModel.sendIntent(McpIntent.Load)
    }
}
