package com.elsalix.zafiro.chat.agentic.shell

import unnamed.TaskScope

/**
 * Function reference to [TerminalSessionPool.createLibTermRuntimePort].
 */
internal class RuntimePortFactory(private val pool: TerminalSessionPool) {
    /**
     * Creates a runtime port through the wrapped [TerminalSessionPool].
     *
     * @param scope the scope handed to the pool
     */
    suspend operator fun invoke(scope: TaskScope): Any =
        pool.createLibTermRuntimePort(scope)
}
