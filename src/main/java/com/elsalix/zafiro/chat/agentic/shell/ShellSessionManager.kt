package com.elsalix.zafiro.chat.agentic.shell

import com.elsalix.libterm.TerminalIdentity
import unnamed.TerminalConnectRejected
import unnamed.TerminalConnectResult

/** The shell tool's local sessions: "user" (the app's shell), "root" (su) and "shizuku", over [TerminalRuntime]. */
object ShellSessionManager {
    suspend fun open(identity: String, workdir: String?, registerWithSessionRegistry: Boolean): TerminalConnectResult {
        val terminalIdentity = when (identity) {
            "user" -> TerminalIdentity.App
            "root" -> TerminalIdentity.Su
            "shizuku" -> TerminalIdentity.Shizuku
            else -> return TerminalConnectRejected("Unknown identity '$identity': use 'user', 'root' or 'shizuku'.")
        }
        return TerminalRuntime.open("local", terminalIdentity, workdir, null, registerWithSessionRegistry)
    }

    suspend fun close(sessionId: String) {
        TerminalRuntime.close(sessionId)
    }
}
