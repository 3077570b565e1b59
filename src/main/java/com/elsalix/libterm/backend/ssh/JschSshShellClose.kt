/*
 * Closes the adapter's output stream, input stream, channel and session, in that order.
 */
package com.elsalix.libterm.backend.ssh

import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.closeJschResources(adapter: JschSshShellAdapter): Result<Unit> {
    runCatching { adapter.outputStream.close() }
    runCatching { adapter.inputStream.close() }
    runCatching { adapter.channel.disconnect() }
    // Earlier failures are swallowed, so only the session disconnect's outcome reaches the caller.
    return runCatching { adapter.session.disconnect() }
}
