/*
 * Asks the service settings view model to load by sending it the Load intent.
 */
package com.elsalix.zafiro.app.ui.content.mcp

import com.elsalix.zafiro.app.ui.model.McpServiceSettingsViewModel
import unnamed.Load

suspend fun loadServiceSettings(viewModel: McpServiceSettingsViewModel) {
    viewModel.sendIntent(Load)
}
