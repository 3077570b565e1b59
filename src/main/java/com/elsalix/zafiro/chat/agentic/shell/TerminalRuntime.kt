package com.elsalix.zafiro.chat.agentic.shell

import android.app.ActivityThread
import com.elsalix.libterm.SessionState
import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.TerminalSession
import com.elsalix.libterm.backend.libsu.LibsuTerminalBackend
import com.elsalix.libterm.backend.shizuku.ShizukuTerminalBackend
import com.elsalix.libterm.backend.ssh.SshTerminalBackend
import com.elsalix.libterm.runtime.internal.CommandExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ActiveCommand
import unnamed.AlreadyClosed
import unnamed.RuntimeTerminated
import unnamed.SessionRegistry
import unnamed.SshConnectionSpec
import unnamed.StreamResult
import unnamed.TerminalBackend
import unnamed.TerminalBufferConfig
import unnamed.TerminalBytes
import unnamed.TerminalConnectFailure
import unnamed.TerminalConnectRejected
import unnamed.TerminalConnectResult
import unnamed.TerminalConnectSuccess
import unnamed.TerminalError
import unnamed.TerminalFailure
import unnamed.TerminalOpenOptions
import unnamed.TerminalReadFailure
import unnamed.TerminalReadResult
import unnamed.TerminalReadSuccess
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** How much of a session's output a read returns. */
enum class TerminalReadMode {
    /** Everything printed so far. */
    SNAPSHOT,

    /** What was printed since the last read. */
    INCREMENTAL,
}

/**
 * The agent's terminal sessions over libterm: opens a [TerminalSession] on the backend of an
 * identity, keeps everything it prints, and runs commands in it. A command ends with a line
 * that prints its exit status behind a marker; the command's [ActiveCommand] completes when that
 * line arrives, and a command nobody waits for any more goes on in the background.
 */
object TerminalRuntime {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val sessions = ConcurrentHashMap<String, RuntimeSession>()
    private val handles = HandleGenerator(this)

    private class RuntimeSession(val id: String, val identity: TerminalIdentity, val terminal: TerminalSession) {
        val output = ByteArrayOutputStream()
        var readOffset = 0
        var collector: Job? = null
    }

    suspend fun open(
        callerId: String,
        identity: TerminalIdentity,
        workdir: String?,
        options: Any?,
        registerWithSessionRegistry: Boolean,
    ): TerminalConnectResult {
        val startedAt = System.currentTimeMillis()
        val backend: TerminalBackend = when (identity) {
            TerminalIdentity.App, TerminalIdentity.Su -> LibsuTerminalBackend(identity, scope)
            TerminalIdentity.Ssh -> (options as? SshConnectionSpec)?.let { SshTerminalBackend(it, scope) }
                ?: return TerminalConnectRejected("SSH sessions need SSH connection options.")
            TerminalIdentity.Shizuku -> ShizukuTerminalBackend(ActivityThread.currentApplication(), scope)
        }
        val id = newSessionId()
        val terminal = TerminalSession(id, backend, TerminalBufferConfig(), scope)
        val session = RuntimeSession(id, identity, terminal)
        // Collecting starts before the terminal does, so its first output is kept.
        session.collector = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            terminal.outputFlow.collect { append(session, it.data) }
        }
        val state = terminal.start(TerminalOpenOptions(cwd = workdir))
        val elapsed = (System.currentTimeMillis() - startedAt) / 1000
        if (state != SessionState.Running) {
            session.collector?.cancel()
            val error = (state as? SessionState.Failed)?.exit as? TerminalFailure ?: RuntimeTerminated("Terminal ended while starting.")
            return TerminalConnectFailure(error, elapsed)
        }
        sessions[id] = session
        if (registerWithSessionRegistry) SessionRegistry.register(id, null, callerId, emptyMap())
        return TerminalConnectSuccess(id)
    }

    fun isActive(sessionId: String): Boolean = sessions[sessionId]?.terminal?.state?.value == SessionState.Running

    /** Drops a session that has ended; true while it runs. */
    fun probe(sessionId: String): Boolean {
        if (isActive(sessionId)) return true
        sessions.remove(sessionId)?.collector?.cancel()
        return false
    }

    fun read(sessionId: String, mode: TerminalReadMode, maxChars: Int): TerminalReadResult {
        val session = sessions[sessionId] ?: return TerminalReadFailure(AlreadyClosed("Session '$sessionId' is closed."))
        val (bytes, from) = synchronized(session) {
            val bytes = session.output.toByteArray()
            val from = if (mode == TerminalReadMode.INCREMENTAL) session.readOffset else 0
            session.readOffset = bytes.size
            bytes to from
        }
        val text = clean(String(bytes, from, bytes.size - from, Charsets.UTF_8)).takeLast(maxChars)
        return TerminalReadSuccess(sessionId, text, bytes.size.toLong())
    }

    /** Sends [text] as it is; null once it is written. */
    suspend fun send(sessionId: String, text: String): TerminalError? {
        val session = sessions[sessionId] ?: return AlreadyClosed("Session '$sessionId' is closed.")
        return (session.terminal.send(TerminalBytes(text.toByteArray())) as? StreamResult.Closed)?.exit
    }

    /**
     * Sends [command] followed by its exit line, and keeps it as the session's command in flight.
     * Its output read so far counts as read.
     */
    suspend fun startCommand(sessionId: String, command: String): Any {
        val session = sessions[sessionId] ?: return AlreadyClosed("Session '$sessionId' is closed.")
        val meta = SessionRegistry.find(sessionId)
        val marker = UUID.randomUUID().toString().replace("-", "")
        val active = synchronized(session) {
            session.readOffset = session.output.size()
            ActiveCommand(command, marker, session.output.size()).also { meta?.activeCommand = it }
        }
        val script = (if (command.endsWith('\n')) command else "$command\n") +
            "__libterm_exec_status=\$?; printf '\\n__LIBTERM_EXIT_$marker:%s__\\n' \"\$__libterm_exec_status\"\n"
        send(sessionId, script)?.let { return it }
        return active
    }

    /** Output of [command] so far, from its start. */
    fun commandOutput(sessionId: String, command: ActiveCommand): String {
        command.output?.let { return it }
        val session = sessions[sessionId] ?: return ""
        val bytes = synchronized(session) { session.output.toByteArray() }
        return clean(String(bytes, command.startOffset, bytes.size - command.startOffset, Charsets.UTF_8))
    }

    /** Marks everything printed so far as read. */
    fun markRead(sessionId: String) {
        val session = sessions[sessionId] ?: return
        synchronized(session) { session.readOffset = session.output.size() }
    }

    suspend fun close(sessionId: String): Boolean {
        val session = sessions.remove(sessionId) ?: return false
        session.terminal.close()
        session.collector?.cancel()
        return true
    }

    private fun append(session: RuntimeSession, data: ByteArray) {
        val command = SessionRegistry.find(session.id)?.activeCommand
        synchronized(session) {
            session.output.write(data)
            if (command == null || command.exitCode.isCompleted) return
            val bytes = session.output.toByteArray()
            // A terminal with a pty ends its lines with \r\n; the exit line is looked for without the \r.
            val text = String(bytes, command.startOffset, bytes.size - command.startOffset, Charsets.UTF_8).replace("\r", "")
            val result = CommandExecutor.parseCommandResult(command.command, text.toByteArray(), ByteArray(0), "\n__LIBTERM_EXIT_${command.marker}:") ?: return
            command.output = clean(String(result.stdout, Charsets.UTF_8))
            command.exitCode.complete(result.exitCode!!)
        }
    }

    /** Drops the exit lines (and their echo on a terminal that echoes) and carriage returns. */
    private fun clean(text: String): String =
        text.replace("\r", "").lines()
            .filterNot { it.contains("__LIBTERM_EXIT_") || it.contains("__libterm_exec_status") }
            .joinToString("\n").trimEnd('\n')

    private fun newSessionId(): String {
        while (true) {
            val id = handles()
            if (!sessions.containsKey(id)) return id
        }
    }
}
