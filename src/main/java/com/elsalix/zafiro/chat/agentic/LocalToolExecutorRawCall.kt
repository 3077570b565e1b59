package com.elsalix.zafiro.chat.agentic

import unnamed.ToolCallContext

private class LocalToolExecutorRawCall (
    private val executor: LocalToolExecutor,
    private val call: ToolCallContext,
) {
    /**
     * Only the tool name and the unparsed arguments JSON are passed on.
     */
    suspend fun invokeSuspend(): Any? = executor.executeLocal(
    call.toolName,
    call.argumentsJson,
    )
}
