package com.elsalix.zafiro.app.wakelock

/** Why the app needs to stay awake: an agent runs, or the MCP server serves. */
enum class WakeDemand {
    AgentRunning,
    McpServing,
}
