/*
 * Binds one tool call to an executor and, when invoked, passes the call's name and arguments to
 * the executor's local execution.
 */
package com.elsalix.zafiro.chat.agentic

import com.elsalix.okia.message.ToolCall

internal class LocalToolExecutorRawCall (
    private val executor: LocalToolExecutor,
    private val call: ToolCall,
) {
    suspend fun invokeSuspend(): Any? = executor.executeLocal(
    call.name,
    call.arguments,
    )
}
