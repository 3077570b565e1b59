package unnamed

/** What the app's MCP server is doing, as its statusFlow reports it. */
sealed interface McpServerState

object McpIdleState : McpServerState

object McpRunningState : McpServerState
