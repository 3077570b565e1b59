package unnamed

/**
 * The MCP service page (McpServiceSettingsViewModel): whether the server runs, the port as typed, its error (string
 * id), the access token, and the tools the server can serve.
 */
data class McpServiceSettingsState(
    @JvmField val port: String = "",
    @JvmField val portError: Int? = null,
    @JvmField val token: String = "",
    @JvmField val tokenVisible: Boolean = false,
    @JvmField val enabled: Boolean = false,
    @JvmField val tools: List<McpServiceItem> = emptyList(),
)

/** A tool the app's MCP server can serve: its name (the key), its description and whether the server serves it. */
data class McpServiceItem(
    @JvmField val key: String,
    @JvmField val description: String,
    @JvmField val enabled: Boolean,
)

sealed class McpServiceSettingsIntent

/** Reads the stored config and the server's tools. */
data object Load : McpServiceSettingsIntent()

/** Shows or hides the token. */
data object McpServiceIntent : McpServiceSettingsIntent()

data class UpdatePort(val value: String) : McpServiceSettingsIntent()

data class UpdateToken(val value: String) : McpServiceSettingsIntent()

/** Switches the app's MCP server on or off. */
data class SetMcpServiceEnabled(val enabled: Boolean) : McpServiceSettingsIntent()

/** Serves the tool named [key], or stops serving it. */
data class SetServiceEnabled(val key: String, val enabled: Boolean) : McpServiceSettingsIntent()
