/*
 * Blocks on the shell input stream and returns the count read, or -1 at end of stream.
 */
package com.elsalix.libterm.backend.ssh

internal fun RealJschSshShellAdapter.readInput(buffer: ByteArray): Int = inputStream.read(buffer)
