/*
 * Writes a packet's bytes to the shell and flushes at once.
 */
package com.elsalix.libterm.backend.ssh

import unnamed.TerminalBytes as TerminalPacket

internal fun RealJschSshShellAdapter.writePacket(packet: TerminalPacket) {
    outputStream.write(packet.data)
    outputStream.flush()
}
