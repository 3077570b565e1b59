package com.elsalix.okia.mcp

import kotlinx.serialization.json.JsonObject

/** One remote MCP server a client talks to. [id] keys the transport's session state, [sessionKey] the mode cache. */
data class McpSession(
    val id: String,
    val url: String,
    val headers: Map<String, String> = emptyMap(),
) {
    val sessionKey: String get() = url
}

/** A tool a server offers. */
data class McpToolAvailabilityItem(val name: String, val description: String, val inputSchema: JsonObject)

/** A tools/call result: the text content joined, and whether the server marked it an error. */
data class McpToolCallResult(val text: String, val isError: Boolean, val raw: JsonObject)

enum class McpMode { Discovery, Legacy }

enum class McpDiscoveryState { Idle, Discovering, Ready, Failed }

enum class ToolConflictReason { DuplicateInServer }

data class McpServerStatus(
    val name: String,
    val enabled: Boolean,
    val state: McpDiscoveryState,
    val error: String? = null,
    val tools: List<McpToolAvailabilityItem> = emptyList(),
)

/** What the client knows of its MCP servers, by name. */
data class McpDiscovery(val servers: Map<String, McpServerStatus> = emptyMap()) {
    fun snapshot(): McpDiscovery = this
}

/** A remote MCP server as the client's config names it. */
data class McpServerConfig(
    val name: String,
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val enabled: Boolean = true,
)
