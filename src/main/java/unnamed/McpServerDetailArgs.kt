package unnamed

/** The MCP server editor route's arguments: the server's index in the list, or a new server. */
data class McpServerDetailArgs(@JvmField val serverId: Int, @JvmField val isNew: Boolean)
