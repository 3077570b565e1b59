package com.elsalix.zafiro.app.ui.model

import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.R
import com.elsalix.zafiro.mcp.service.McpServer
import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.Load
import unnamed.McpConfig
import unnamed.McpServiceIntent
import unnamed.McpServiceItem
import unnamed.McpServiceSettingsIntent
import unnamed.McpServiceSettingsState
import unnamed.ServiceRegistry
import unnamed.SetMcpServiceEnabled
import unnamed.SetServiceEnabled
import unnamed.UpdatePort
import unnamed.UpdateToken

/**
 * The app's own MCP server settings: on or off, port, access token and the tools it serves (of those the server
 * registers), stored through SettingsRepository.mcpConfig.
 */
class McpServiceSettingsViewModel : ComposeMviViewModel<McpServiceSettingsIntent, McpServiceSettingsState, Unit>() {
    override fun initialState() = McpServiceSettingsState()

    override suspend fun handleIntent(intent: McpServiceSettingsIntent) {
        when (intent) {
            Load -> {
                val config = SettingsRepository.mcpConfig.get()
                updateState {
                    it.copy(port = config.port.toString(), portError = null, token = config.bearerToken, enabled = config.enabled, tools = toolsOf(config))
                }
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
            is SetMcpServiceEnabled -> {
                val config = SettingsRepository.mcpConfig.update { it.copy(enabled = intent.enabled) }
                updateState { it.copy(enabled = config.enabled) }
            }
            is SetServiceEnabled -> {
                val config = SettingsRepository.mcpConfig.update {
                    it.copy(exposedTools = if (intent.enabled) it.exposedTools + intent.key else it.exposedTools - intent.key)
                }
                updateState { it.copy(tools = toolsOf(config)) }
            }
        }
    }

    /** The tools the running app's server registers, by name, each marked when the config serves it. */
    private fun toolsOf(config: McpConfig): List<McpServiceItem> {
        val server = ServiceRegistry.services[McpServer::class] as? McpServer ?: return emptyList()
        return server.registeredTools.sortedBy { it.name }.map { McpServiceItem(it.name, it.description, it.name in config.exposedTools) }
    }
}
