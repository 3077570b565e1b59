package com.elsalix.libterm.backend.shizuku.internal

/** A chunk of a Shizuku shell's output. */
internal class ShellStreamEvent(val data: ByteArray)

/** The Shizuku user service refused the working directory. */
internal class InvalidShizukuCwdException(message: String?) : IllegalArgumentException(message)
