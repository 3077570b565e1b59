package com.elsalix.zafiro.app.ui.model

import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.R
import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.Load
import unnamed.McpServiceIntent
import unnamed.McpServiceSettingsIntent
import unnamed.McpServiceSettingsState
import unnamed.UpdatePort
import unnamed.UpdateToken

/** The app's own MCP server settings: port and access token, stored through SettingsRepository.mcpConfig. */
class McpServiceSettingsViewModel : ComposeMviViewModel<McpServiceSettingsIntent, McpServiceSettingsState, Unit>() {
    override fun initialState() = McpServiceSettingsState()

    override suspend fun handleIntent(intent: McpServiceSettingsIntent) {
        when (intent) {
            Load -> {
                val config = SettingsRepository.mcpConfig.get()
                updateState { it.copy(port = config.port.toString(), portError = null, token = config.bearerToken) }
            }
            McpServiceIntent -> updateState { it.copy(tokenVisible = !it.tokenVisible) }
            is UpdatePort -> {
                // The text stays as typed; only a valid port is stored.
                val port = intent.value.trim().toIntOrNull()?.takeIf { it in 1..65535 }
                updateState { it.copy(port = intent.value, portError = if (port == null) R.string.mcp_service_port_error_invalid else null) }
                if (port != null) SettingsRepository.mcpConfig.update { it.copy(port = port) }
            }
            is UpdateToken -> {
                updateState { it.copy(token = intent.value) }
                SettingsRepository.mcpConfig.update { it.copy(bearerToken = intent.value.trim()) }
            }
        }
    }
}
