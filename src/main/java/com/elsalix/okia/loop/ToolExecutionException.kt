package com.elsalix.okia.loop

import com.elsalix.okia.message.ToolCall

/**
 * Internal exception wrapping a tool execution failure with tool context.
 */
internal class ToolExecutionException(
    val tool: ToolCall,
    val source: Exception
) : Exception()
