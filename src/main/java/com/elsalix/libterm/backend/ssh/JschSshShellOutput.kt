package com.elsalix.libterm.backend.ssh

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun JschSshShellAdapter.pumpOutput(
    collector: FlowCollector<TerminalPacket>
) {
    val buffer = ByteArray(8192)
    try {
        while (!closed.get()) {
            val read =
                withContext(dispatcher) {
                    readInput(buffer)
                }
            if (read < 0) {
                break
            }
            if (read > 0) {
                collector.emit(
                    TerminalPacket(
                        bytes = buffer.copyOf(read).copyOf()
                    )
                )
            }
        }
        handleError(null)
    } catch (throwable: Throwable) {
        if (!closed.get()) {
            handleError(throwable)
        }
        throw throwable
    }
}
