package com.elsalix.libterm.backend.libsu

import com.elsalix.libterm.TerminalIdentity
import kotlinx.coroutines.Dispatchers
import unnamed.InvalidOpenOptions
import unnamed.RootShell
import unnamed.TerminalOpenOptions

/**
 * Opens a shell for the identity, moves it into the requested working directory and queues a
 * session on it. A directory the shell cannot enter rejects the options.
 */
internal class LibsuSessionOpener(private val flags: Int) {
    fun open(identity: TerminalIdentity, options: TerminalOpenOptions): RealLibsuShellSession {
        val shell = openShell(identity)
        options.cwd?.let { cwd ->
            val result = validateCwdResult(shell, cwd, ArrayList())
            if (!result.isSuccess) {
                shell.close()
                throw LibsuInvalidOpenOptionsException(
                    InvalidOpenOptions(identity, "Working directory is not accessible: $cwd")
                )
            }
        }
        return RealLibsuShellSession(identity, shell as RootShell, Dispatchers.IO)
    }
}
