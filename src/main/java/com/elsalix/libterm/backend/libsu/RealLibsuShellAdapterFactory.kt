/*
 * Opens a libsu shell for a terminal identity, then resolves a working directory by running cd and
 * pwd in that shell. validateCwdResult returns the callback's result, or an empty result if the
 * callback holds none.
 */
package com.elsalix.libterm.backend.libsu

import com.elsalix.libterm.TerminalIdentity

import unnamed.LibsuCommandJob
import unnamed.LibsuCommandSource
import unnamed.LibsuResultCallback
import unnamed.LibsuShell
import unnamed.LibsuShellBuilder
import unnamed.LibsuShellResult
import java.io.IOException
import java.util.ArrayList

internal fun openShell(identity: TerminalIdentity): LibsuShell {
    LibsuShellBuilder().apply {
        when (identity.ordinal) {
            // Request a non-root shell.
            0 -> flags = 1

            1 -> {
            }

            2 -> error("libsu backend does not support SHIZUKU")

            3 -> error("libsu backend does not support SSH")

            else -> throw NoWhenBranchMatchedException()
        }
    }.build().let { shell ->
        if (identity == TerminalIdentity.Su) {
            // Su needs a status of 1 or more; a lower status closes the shell, ignoring close
            // errors, before failing.
            if (shell.status < 1) {
                try {
                    shell.close()
                } catch (ignored: Throwable) {
                }
                error("libsu returned a non-root shell for ROOT identity")
            }
        }
        return shell
    }
}

/**
 * For cwd a'b the command is builtin cd -- 'a'"'"'b' && pwd -P, so pwd runs only if cd succeeds.
 */
internal fun validateCwdResult(shell: LibsuShell, cwd: String, args: ArrayList<String>): LibsuShellResult =
    LibsuCommandJob(shell).apply {
        // The path is single-quoted, with embedded quotes escaped for the shell.
        sources.add(LibsuCommandSource(arrayOf("builtin cd -- '${cwd.replace("'", "'\"'\"'")}' && pwd -P")))
        internalLines = ArrayList()
        collectedLines = args
    }.let { cmd ->
        LibsuResultCallback().also { callback ->
            cmd.callback = callback
            // An IOException from execute is swallowed, so failure shows only through the returned
            // result.
            try {
                (cmd.shell as LibsuShell).execute(cmd)
            } catch (ignored: IOException) {
            }
        }.result as LibsuShellResult? ?: LibsuShellResult()
    }
