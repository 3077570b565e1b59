package com.elsalix.zafiro.app.ui.content.mcp

import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel
import unnamed.McpIntent

/**
 * Sends the same Load intent that sendAddOrEditIntent sends for existing servers.
 */
suspend fun refreshServers(viewModel: McpSettingsViewModel) {
    viewModel.sendIntent(McpIntent.Load)
}
