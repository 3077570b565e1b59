/*
 * Copies each output packet's bytes into outputBuffer until the adapter's output flow ends.
 */
package com.elsalix.libterm.backend.ssh

internal suspend fun SshTerminalBackend.collectOutput(adapter: RealJschSshShellAdapter) {
    adapter.output.collect { outputBuffer.emit(it.data) }
}
