package com.elsalix.zafiro.chat.agentic.shell

import android.app.ActivityThread
import com.elsalix.libterm.SessionState
import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.TerminalSession
import com.elsalix.libterm.backend.ssh.SshTerminalBackend
import com.elsalix.libterm.runtime.LibTermResult
import com.elsalix.libterm.runtime.LibTermRuntime
import com.elsalix.libterm.runtime.RuntimeManagerFactory
import com.elsalix.libterm.runtime.LibTermSession
import com.elsalix.libterm.runtime.StrippingSessionTerminalOutputDecoder
import com.elsalix.libterm.runtime.internal.CommandExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.ActiveCommand
import unnamed.AlreadyClosed
import unnamed.RuntimeTerminated
import unnamed.SessionRegistry
import unnamed.SshConnectionSpec
import unnamed.TerminalBackend
import unnamed.TerminalBufferConfig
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
 * The agent's terminal sessions over libterm: opens a [LibTermSession] on the backend of an
 * identity, keeps everything it prints (as text, without escape sequences), and runs commands in it. A command ends with a line
 * that prints its exit status behind a marker; the command's [ActiveCommand] completes when that
 * line arrives, and a command nobody waits for any more goes on in the background.
 */
object TerminalRuntime {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val sessions = ConcurrentHashMap<String, RuntimeSession>()
    private val handles = HandleGenerator(this)

    /** libterm's runtime for the local identities, made on first use. */
    private val runtime = scope.async(start = CoroutineStart.LAZY) {
        RuntimePortFactory(this@TerminalRuntime)(scope) as LibTermRuntime
    }

    /** Makes libterm's runtime on [scope], with the app's context for the Shizuku backend. */
    fun createLibTermRuntimePort(scope: CoroutineScope): LibTermRuntime =
        RuntimeManagerFactory.createRuntimeManager(runCatching { ActivityThread.currentApplication() }.getOrNull(), scope) { }

    private fun collect(session: RuntimeSession) {
        session.collector = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            session.terminal.outputFlow.collect { chunk -> chunk?.let { append(session, it.text) } }
        }
    }

    private class RuntimeSession(val id: String, val identity: TerminalIdentity, val terminal: LibTermSession) {
        val output = StringBuilder()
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
        val id = newSessionId()
        val session: RuntimeSession
        if (identity == TerminalIdentity.Ssh) {
            val backend: TerminalBackend = (options as? SshConnectionSpec)?.let { SshTerminalBackend(it, scope) }
                ?: return TerminalConnectRejected("SSH sessions need SSH connection options.")
            val terminal = TerminalSession(id, backend, TerminalBufferConfig(), scope)
            session = RuntimeSession(id, identity, LibTermSession(terminal, { terminal.close(); true }, StrippingSessionTerminalOutputDecoder()))
            // Collecting starts before the terminal does, so its first output (the server's banner) is kept.
            collect(session)
            val state = terminal.start(TerminalOpenOptions(cwd = workdir))
            if (state != SessionState.Running) {
                session.collector?.cancel()
                session.terminal.reset()
                val error = (state as? SessionState.Failed)?.exit as? TerminalFailure ?: RuntimeTerminated("Terminal ended while starting.")
                return TerminalConnectFailure(error, (System.currentTimeMillis() - startedAt) / 1000)
            }
        } else {
            // Local identities open through libterm's runtime, which asks for root or Shizuku first.
            when (val opened = runtime.await().openSession(id, identity, TerminalOpenOptions(cwd = workdir))) {
                is LibTermResult.Failure -> {
                    val error = opened.error as? TerminalFailure ?: RuntimeTerminated(opened.error.message ?: "Terminal ended while starting.")
                    return TerminalConnectFailure(error, (System.currentTimeMillis() - startedAt) / 1000)
                }
                is LibTermResult.Success -> {
                    session = RuntimeSession(id, identity, opened.value)
                    collect(session)
                }
            }
        }
        sessions[id] = session
        if (registerWithSessionRegistry) SessionRegistry.register(id, null, callerId, emptyMap())
        return TerminalConnectSuccess(id)
    }

    fun isActive(sessionId: String): Boolean = sessions[sessionId]?.terminal?.state?.value == SessionState.Running

    /** Drops a session that has ended; true while it runs. */
    fun probe(sessionId: String): Boolean {
        if (isActive(sessionId)) return true
        sessions.remove(sessionId)?.let { it.collector?.cancel(); it.terminal.reset() }
        return false
    }

    fun read(sessionId: String, mode: TerminalReadMode, maxChars: Int): TerminalReadResult {
        val session = sessions[sessionId] ?: return TerminalReadFailure(AlreadyClosed("Session '$sessionId' is closed."))
        val (all, from) = synchronized(session) {
            val all = session.output.toString()
            val from = if (mode == TerminalReadMode.INCREMENTAL) session.readOffset else 0
            session.readOffset = all.length
            all to from
        }
        val text = clean(all.substring(from))
        return TerminalReadSuccess(text.takeLast(maxChars), mode, all.length.toLong(), text.length > maxChars)
    }

    /** Sends [text] as it is; null once it is written. */
    suspend fun send(sessionId: String, text: String): TerminalError? {
        val session = sessions[sessionId] ?: return AlreadyClosed("Session '$sessionId' is closed.")
        return (session.terminal.write(text.toByteArray()) as? LibTermResult.Failure)?.error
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
            session.readOffset = session.output.length
            ActiveCommand(command, marker, session.output.length).also { meta?.activeCommand = it }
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
        val all = synchronized(session) { session.output.toString() }
        return clean(all.substring(command.startOffset))
    }

    /** Marks everything printed so far as read. */
    fun markRead(sessionId: String) {
        val session = sessions[sessionId] ?: return
        synchronized(session) { session.readOffset = session.output.length }
    }

    suspend fun close(sessionId: String): Boolean {
        val session = sessions.remove(sessionId) ?: return false
        session.terminal.close()
        session.collector?.cancel()
        return true
    }

    private fun append(session: RuntimeSession, data: String) {
        val command = SessionRegistry.find(session.id)?.activeCommand
        synchronized(session) {
            session.output.append(data)
            if (command == null || command.exitCode.isCompleted) return
            // A terminal with a pty ends its lines with \r\n; the exit line is looked for without the \r.
            val text = session.output.substring(command.startOffset).replace("\r", "")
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
