package com.elsalix.zafiro.app.ui.content.mcp

import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel
import unnamed.Refresh

/**
 * Sends the same Refresh intent that sendAddOrEditIntent sends for existing servers.
 */
suspend fun refreshServers(viewModel: McpSettingsViewModel) {
    viewModel.sendIntent(Refresh)
}
