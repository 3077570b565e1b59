package com.elsalix.zafiro.chat.agentic.buildin.impl

import com.elsalix.zafiro.chat.agentic.ToolConfig
import com.elsalix.zafiro.chat.agentic.shell.TerminalReadMode
import com.elsalix.zafiro.chat.agentic.shell.TerminalRuntime
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import unnamed.ActiveCommand
import unnamed.FailedTarget
import unnamed.ResolvedTarget
import unnamed.SessionEvent as ToolArgs
import unnamed.SessionRegistry
import unnamed.TargetResult
import unnamed.TerminalError
import unnamed.TerminalReadSuccess

/**
 * A built-in tool over terminal sessions (shell, SSH): a call names a session (or lets the tool
 * pick one, see [resolveTarget]) and runs a command in it or acts on it. Every answer is JSON.
 */
abstract class BuiltinTool(protected val config: ToolConfig) : BuiltinToolType() {
    /** The creator the tool's sessions are registered under. */
    open val identity: String = "local"

    abstract fun parseArguments(argumentsJson: String): ToolArgs

    /** The session a call acts on, opened if the call asks for one that does not exist yet. */
    abstract suspend fun resolveTarget(args: ToolArgs): TargetResult

    override suspend fun call(argumentsJson: String): String = execute(parseArguments(argumentsJson))

    open suspend fun execute(args: ToolArgs): String {
        if (args.action != null) return dispatchAction(args)
        if (args.command != null) return runCommon(args)
        return ToolJsonResponses.invalidRequestToJson("Either 'command' or 'action' is required.")
    }

    open suspend fun dispatchAction(args: ToolArgs): String {
        val action = args.action ?: return ToolJsonResponses.invalidRequestToJson("Missing 'action'.")
        if (action == SessionAction.LIST) return listSessions()
        if (action == SessionAction.CONNECT) {
            return ToolJsonResponses.invalidRequestToJson("action='connect' is not supported by the $name tool.")
        }
        if ((action == SessionAction.SUBMIT || action == SessionAction.WRITE) && args.text == null) {
            return ToolJsonResponses.invalidRequestToJson("action='${action.value}' requires 'text'.")
        }
        val sessionId = when (val target = resolveTarget(args)) {
            is FailedTarget -> return target.json
            is ResolvedTarget -> target.sessionId
        }
        return when (action) {
            SessionAction.READ -> readSession(sessionId)
            SessionAction.SUBMIT -> sendText(sessionId, args.text + "\n")
            SessionAction.WRITE -> sendText(sessionId, args.text!!)
            SessionAction.CLOSE -> {
                TerminalRuntime.close(sessionId)
                SessionRegistry.evict(sessionId)
                answer(sessionId, "closed")
            }
            SessionAction.LIST, SessionAction.CONNECT -> error("handled above")
        }
    }

    /**
     * Runs the command in the target session and waits up to the timeout for its exit; past the
     * timeout (or at once for a background command) it goes on and the answer says 'running'.
     */
    protected suspend fun runCommon(args: ToolArgs): String {
        val sessionId = when (val target = resolveTarget(args)) {
            is FailedTarget -> return target.json
            is ResolvedTarget -> target.sessionId
        }
        val inFlight = SessionRegistry.find(sessionId)?.activeCommand
        if (inFlight != null && !inFlight.exitCode.isCompleted) {
            return ToolJsonResponses.error(
                "SESSION_BUSY",
                "Session '$sessionId' is still running '${inFlight.command}'. Use action='read' to collect its output, or action='write' to send it input.",
            )
        }
        val command = when (val started = TerminalRuntime.startCommand(sessionId, args.command!!)) {
            is ActiveCommand -> started
            else -> return ToolJsonResponses.failure((started as TerminalError).message ?: "Command could not be sent.")
        }
        val timeoutMillis = (args.timeoutSeconds ?: config.defaultTimeoutSeconds) * 1000
        val exitCode = if (args.background) null else withTimeoutOrNull(timeoutMillis) { command.exitCode.await() }
        val output = TerminalRuntime.commandOutput(sessionId, command)
        TerminalRuntime.markRead(sessionId)
        return if (exitCode != null) {
            answer(sessionId, "completed", "exit_code" to JsonPrimitive(exitCode), "output" to JsonPrimitive(output))
        } else {
            answer(
                sessionId, "running",
                "timed_out" to JsonPrimitive(!args.background),
                "output" to JsonPrimitive(output),
                "hint" to JsonPrimitive("The command goes on in the background; use action='read' to collect its output."),
            )
        }
    }

    protected fun isActiveSession(sessionId: String): Boolean = TerminalRuntime.isActive(sessionId)

    protected fun isAlive(sessionId: String): Boolean = isActiveSession(sessionId)

    private fun readSession(sessionId: String): String {
        val read = TerminalRuntime.read(sessionId, TerminalReadMode.INCREMENTAL, Int.MAX_VALUE)
        if (read !is TerminalReadSuccess) return ToolJsonResponses.sessionGoneToJson(sessionId)
        val command = SessionRegistry.find(sessionId)?.activeCommand
        val done = command?.exitCode?.takeIf { it.isCompleted }?.getCompleted()
        val fields = mutableListOf<Pair<String, JsonElement>>("output" to JsonPrimitive(read.text))
        if (done != null) fields += "exit_code" to JsonPrimitive(done)
        val status = when {
            !isActiveSession(sessionId) -> "closed"
            command != null && done == null -> "running"
            command != null -> "completed"
            else -> "idle"
        }
        return answer(sessionId, status, *fields.toTypedArray())
    }

    private suspend fun sendText(sessionId: String, text: String): String {
        val error = TerminalRuntime.send(sessionId, text)
            ?: return answer(sessionId, "sent")
        return ToolJsonResponses.failure(error.message ?: "Input could not be sent.")
    }

    private fun listSessions(): String {
        val sessions = SessionRegistry.sessions.values.filter { it.scope == identity }.map { s ->
            JsonObject(buildMap {
                put("session_id", JsonPrimitive(s.sessionId))
                s.alias?.let { put("alias", JsonPrimitive(it)) }
                put("created_at", JsonPrimitive(s.createdAt))
                put("active", JsonPrimitive(isActiveSession(s.sessionId)))
                if (s.metadata.isNotEmpty()) put("metadata", JsonObject(s.metadata.mapValues { JsonPrimitive(it.value) }))
            })
        }
        return JsonObject(mapOf("sessions" to JsonArray(sessions))).toString()
    }

    private fun answer(sessionId: String, status: String, vararg fields: Pair<String, JsonElement>): String =
        JsonObject(linkedMapOf("session_id" to JsonPrimitive(sessionId), "status" to JsonPrimitive(status), *fields)).toString()
}
