package com.elsalix.zafiro.app.ui.content.mcp

/** The MCP service page's fields, for focus. */
enum class McpServiceEditableField { Port, Token }
