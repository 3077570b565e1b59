package com.elsalix.libterm.backend.ssh

fun JschSshShellAdapter.readInput(buffer: ByteArray): Int = inputStream.read(buffer)
