package com.elsalix.zafiro.chat.agentic.shell

import kotlinx.coroutines.CoroutineScope as TaskScope

/**
 * Function reference to [TerminalRuntime.createLibTermRuntimePort].
 */
internal class RuntimePortFactory(private val pool: TerminalRuntime) {
    /**
     * Creates a runtime port through the wrapped [TerminalRuntime].
     *
     * @param scope the scope handed to the pool
     */
    suspend operator fun invoke(scope: TaskScope): Any =
        pool.createLibTermRuntimePort(scope)
}
