package com.elsalix.zafiro.app.ui.content.mcp

/** The MCP server editor's fields, for focus. */
enum class McpEditableField { Name, Url, Headers }
