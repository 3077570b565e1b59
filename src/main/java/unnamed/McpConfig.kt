package unnamed

/** The app's own MCP server settings (store tools.mcp.service). */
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
