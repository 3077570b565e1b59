package com.elsalix.libterm.backend.ssh

fun JschSshShellAdapter.writePacket(packet: TerminalPacket) {
    outputStream.write(packet.bytes)
    outputStream.flush()
}
