package unnamed

/**
 * The MCP service config, stored under `tools.mcp.service`: whether the app's MCP server runs, the
 * host and port it listens on, the bearer token its clients must send and the tools it serves.
 */
data class McpConfig(
    val enabled: Boolean = false,
    val port: Int = 8791,
    val host: String = "127.0.0.1",
    val bearerToken: String = "",
    val exposedTools: Set<String> = DEFAULT_EXPOSED_TOOLS,
    val keepScreenOn: Boolean = true,
) {
    companion object {
        @JvmField
        val DEFAULT_EXPOSED_TOOLS: Set<String> = emptySet()
    }
}
