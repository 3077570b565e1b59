package unnamed

/** The MCP service page (McpServiceSettingsViewModel): the port as typed, its error (string id) and the access token. */
data class McpServiceSettingsState(
    @JvmField val port: String = "",
    @JvmField val portError: Int? = null,
    @JvmField val token: String = "",
    @JvmField val tokenVisible: Boolean = false,
)

sealed class McpServiceSettingsIntent

/** Reads the stored port and token. */
data object Load : McpServiceSettingsIntent()

/** Shows or hides the token. */
data object McpServiceIntent : McpServiceSettingsIntent()

data class UpdatePort(val value: String) : McpServiceSettingsIntent()

data class UpdateToken(val value: String) : McpServiceSettingsIntent()
