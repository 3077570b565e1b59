package com.elsalix.okia.loop

import unnamed.Tool2

/**
 * Internal exception wrapping a tool execution failure with tool context.
 */
private class ToolExecutionException(
    val tool: Tool2,
    val source: Exception
) : Exception()
