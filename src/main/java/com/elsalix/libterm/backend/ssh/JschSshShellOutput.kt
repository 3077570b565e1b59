/*
 * Reads shell output in a loop and emits each non-empty chunk as a packet until end of stream or
 * close. Errors are reported through handleError.
 */
package com.elsalix.libterm.backend.ssh

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import unnamed.TerminalBytes as TerminalPacket

internal suspend fun RealJschSshShellAdapter.pumpOutput(
    collector: FlowCollector<TerminalPacket>
) {
    val buffer = ByteArray(8192)
    try {
        while (!closed.get()) {
            val read =
                withContext(dispatcher) {
                    readInput(buffer)
                }
            // A negative count means end of stream.
            if (read < 0) {
                break
            }
            if (read > 0) {
                collector.emit(
                    TerminalPacket(
                        data = buffer.copyOf(read).copyOf()
                    )
                )
            }
        }
        // A normal end is reported with no cause.
        handleError(null)
    } catch (throwable: Throwable) {
        // Failures after close are not reported, but they are still rethrown.
        if (!closed.get()) {
            handleError(throwable)
        }
        throw throwable
    }
}
