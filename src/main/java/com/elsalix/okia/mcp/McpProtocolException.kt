package com.elsalix.okia.mcp

/** MCP 协议级错误。 */
class McpProtocolException(
    message: String,
    val code: Int? = null,
    val subCode: Int? = null,
    cause: Exception? = null
) : Exception(message, cause)
