/*
 * Exposes an "ssh" tool that turns JSON arguments into SshArgs, routes each call to a connect,
 * command or session action, and answers with JSON strings. parseArguments trims and drops blank
 * fields first. execute then sends explicit actions to dispatchAction, commands to the shared
 * runCommon, and bare credentials to handleConnect. handleConnect relies on resolveTarget, which
 * reuses a live session found by id or alias, or opens a new terminal through TerminalRuntime,
 * waits for its output to settle and registers it in SessionRegistry. Those two objects hold all
 * session state shared across calls, and buildFailureJson shapes failed opens.
 */
package com.elsalix.zafiro.chat.agentic.buildin.impl

import com.elsalix.libterm.TerminalIdentity
import com.elsalix.zafiro.chat.agentic.ToolConfig
import com.elsalix.zafiro.chat.agentic.shell.TerminalReadMode
import com.elsalix.zafiro.chat.agentic.shell.TerminalRuntime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import unnamed.AlreadyClosed
import unnamed.AuthorizationDenied
import unnamed.AuthorizationFailed
import unnamed.BackendUnavailable
import unnamed.FailedTarget
import unnamed.HostKeyPolicy
import unnamed.InvalidOpenOptions
import unnamed.ResolvedTarget
import unnamed.RuntimeTerminated
import unnamed.SessionRegistry
import unnamed.SshArgs
import unnamed.SshAuthenticationFailed
import unnamed.SshChannelFailed
import unnamed.SshConnectionFailed
import unnamed.SshConnectionSpec
import unnamed.SshHostKeyVerificationFailed
import unnamed.SshPasswordAuth
import unnamed.StartupFailed
import unnamed.TargetResult
import unnamed.TerminalConnectFailure
import unnamed.TerminalConnectRejected
import unnamed.TerminalConnectSuccess
import unnamed.TerminalReadSuccess
import unnamed.SessionEvent as ToolArgs

/**
 * SSH tool bridge — polymorphic entry point.
 * Opens password-authenticated SSH sessions (explicitly via action='connect', or implicitly
 * when only connection credentials are given), runs commands in them and forwards the other
 * session actions to the shared handling.
 */
class SshBuiltin : BuiltinTool(ToolConfig()) {
    override val name = "ssh"
    /**
     * This text is what the caller reads; the credential rules it states are enforced in
     * dispatchAction and resolveTarget, not by the schema.
     */
    override val description = """
Execute commands on remote machines via SSH with persistent session state.

Canonical Invocations:
1. Connect: action='connect' with 'host', 'username', and 'password' (optional: 'port', 'alias', 'workdir').
2. Command: pass 'session' (or 'alias') and 'command'.
3. Stdin & Interrupt: action='submit' (sends newline) or action='write' (raw text, or "\u0003" for Ctrl-C).
4. Session Management: action='read' to poll background output, action='list' to view sessions, action='close' to disconnect.

Rules:
- Credentials: Pass credentials only with action='connect'. Existing sessions reject credentials.
- Reconnect: If a session drops, call action='connect' with the same 'alias' and credentials to replace it.
- Non-interactive: Use non-interactive flags for blocking commands (e.g. ping -c 3, top -b -n 1).
- In-flight lock: A running command blocks new commands until completed or interrupted (Ctrl-C via action='write').
""".trimIndent()
    /**
     * Nothing is required, so every field combination reaches execute. The "minimum": 1 on timeout
     * is declared here only, because parseArguments passes any long through unchecked.
     */
    override val parametersSchema = """
{
  "type": "object",
  "properties": {
    "command": {
      "type": "string",
      "description": "Command to execute on the remote machine."
    },
    "ui_intent": {
      "type": "string"
    },
    "session": {
      "type": "string",
      "description": "Target session ID or alias of an active session."
    },
    "alias": {
      "type": "string",
      "description": "Human-friendly alias for session naming (e.g. 'nas', 'prod-db'). Registers alias during action='connect', or targets existing session."
    },
    "host": {
      "type": "string",
      "description": "Remote hostname or IP address (required for action='connect')."
    },
    "port": {
      "type": "integer",
      "description": "SSH port (default 22)."
    },
    "username": {
      "type": "string",
      "description": "SSH username (required for action='connect')."
    },
    "password": {
      "type": "string",
      "description": "SSH password (required for action='connect')."
    },
    "workdir": {
      "type": "string",
      "description": "Remote initial working directory."
    },
    "timeout": {
      "type": "integer",
      "minimum": 1,
      "description": "Max seconds to wait for command execution before degrading to background (default 30)."
    },
    "background": {
      "type": "boolean",
      "description": "Run the command in background immediately and return status='running'. Use action='read' to collect output."
    },
    "action": {
      "type": "string",
      "enum": ["connect", "list", "read", "submit", "write", "close"],
      "description": "Session action: 'connect' to establish session, 'list' to show active sessions, 'read'/'submit'/'write'/'close' for session interaction."
    },
    "text": {
      "type": "string",
      "description": "Text to send for 'submit' (adds newline) or 'write' (raw characters) actions."
    }
  },
  "required": []
}
    """.trimIndent()

    /**
     * The same "ssh" literal is repeated below as callerId, creator, metadata identity and the
     * scope filter in handleConnect. Renaming the tool therefore means changing each occurrence
     * separately.
     */
    override val identity: String = "ssh"

    override suspend fun execute(args: ToolArgs): String {
        // Null when the arguments are not SshArgs; the credential check below then sees no
        // credentials and rejects the call.
        val sshArgs = args as? SshArgs
        // Checked in this order, so a call that carries both an action and a command follows the
        // action and never runs the command.
        if (args.action != null) return dispatchAction(args)
        if (args.command != null) return runCommon(args)
        
        // Case: If no command and no action, but we have connection-related parameters,
        // treat it as an implicit action="connect". Otherwise, deny.
        if (sshArgs?.host == null && sshArgs?.username == null && sshArgs?.password == null) {
            return ToolJsonResponses.invalidRequestToJson(
                "Either 'command' or action='connect' with connection credentials ('host', 'username', 'password') is required."
            )
        }
        // Reaching this line needs at least one non-null credential field, which implies sshArgs
        // is non-null. A call with only {"host":"h"} still gets here and is rejected inside
        // resolveTarget for the missing username and password.
        return handleConnect(sshArgs!!)
    }

    override suspend fun dispatchAction(args: ToolArgs): String {
        val action = args.action
        // Connect is handled entirely here and never reaches the base dispatch. With a 'session'
        // naming a live session and no credentials, resolveTarget returns that session, and the
        // reply reports it as connected without opening anything.
        if (action == SessionAction.CONNECT) {
            val connectArgs = args as? SshArgs
                ?: return ToolJsonResponses.invalidRequestToJson("Missing SSH connection parameters.")
            return handleConnect(connectArgs)
        }
        
        // Actions other than CONNECT and LIST reject connection parameters
        val sshArgs = args as? SshArgs
        // List is exempt, so stray credentials on a list call are ignored. For any other action,
        // one credential field is enough to refuse. For example, read with a host yields "...with
        // action 'read'".
        if (action != SessionAction.LIST && (sshArgs?.host != null || sshArgs?.username != null || sshArgs?.password != null)) {
            return ToolJsonResponses.invalidRequestToJson(
                "Cannot specify connection credentials ('host', 'username', 'password') with action '${action?.name?.lowercase()}'. " +
                "Use action='connect' to establish a new session."
            )
        }
        // Read, submit, write, close and list continue into the shared session handling of the
        // base class.
        return super.dispatchAction(args)
    }

    override fun parseArguments(argumentsJson: String): ToolArgs {
        // Malformed JSON or a non-object top level throws here rather than producing an
        // invalid-request reply.
        val argObj = Json.parseToJsonElement(argumentsJson).jsonObject
        // jsonPrimitive throws if a field holds an object or array. A JSON null becomes a Kotlin
        // null through contentOrNull.
        fun str(key: String) = argObj[key]?.jsonPrimitive?.contentOrNull
        // intOrNull parses the primitive's text, so both 2222 and "2222" give a port, while 22.5
        // gives null and the port later defaults to 22.
        fun int(key: String) = argObj[key]?.jsonPrimitive?.intOrNull
        fun long(key: String) = argObj[key]?.jsonPrimitive?.longOrNull
        fun bool(key: String) = argObj[key]?.jsonPrimitive?.booleanOrNull
        
        // Identifiers are trimmed and emptied to null. The password keeps its surrounding spaces
        // and is dropped only when entirely blank. Command and text pass through untouched, and
        // background defaults to false.
        return SshArgs(
            command = str("command"),
            session = str("session")?.trim()?.takeIf { it.isNotEmpty() },
            alias = str("alias")?.trim()?.takeIf { it.isNotEmpty() },
            host = str("host")?.trim()?.takeIf { it.isNotEmpty() },
            port = int("port"),
            username = str("username")?.trim()?.takeIf { it.isNotEmpty() },
            password = str("password")?.takeIf { it.isNotBlank() },
            workdir = str("workdir")?.trim()?.takeIf { it.isNotEmpty() },
            action = str("action")?.let { SessionAction.fromValue(it) },
            text = str("text"),
            timeoutSeconds = long("timeout"),
            background = bool("background") ?: false
        )
    }

    /**
     * Resolves the target session for SSH: an existing live session by 'session' or 'alias',
     * otherwise a new SSH session opened with the given connection credentials.
     */
    override suspend fun resolveTarget(args: ToolArgs): TargetResult {
        val sshArgs = args as? SshArgs
        // Any single credential field counts, so a partial set still blocks use of a live session
        // and still forces the full new-connection check below.
        val hasCredentials = sshArgs?.host != null || sshArgs?.username != null || sshArgs?.password != null

        args.session?.let { target ->
            val sessionId = SessionRegistry.resolveId(target, "ssh")
            // An unknown id with credentials falls through, first to the alias lookup and then to
            // opening a new connection.
            if (sessionId == null) {
                // Session not found, allow credentials to fall through to new connection
                if (!hasCredentials) {
                    return FailedTarget(ToolJsonResponses.sessionNotFoundToJson(target))
                }
            } else if (!isActiveSession(sessionId)) {
                // The entry is touched and the runtime probed before the decision, whether or not
                // credentials follow.
                SessionRegistry.touch(sessionId)
                TerminalRuntime.probe(sessionId)
                if (!hasCredentials) {
                    return FailedTarget(ToolJsonResponses.sessionGoneToJson(target))
                }
            } else if (hasCredentials) {
                // A live session rejects connection credentials
                return FailedTarget(
                    ToolJsonResponses.invalidRequestToJson(
                        "Cannot specify connection credentials ('host', 'username', 'password') when targeting a live session."
                    )
                )
            } else {
                return ResolvedTarget(sessionId)
            }
        }

        // An alias with no registry entry falls through, which is how action='connect' with a
        // fresh alias reaches the open below.
        args.alias?.let { aliasStr ->
            val entry = SessionRegistry.findByAlias(aliasStr, "ssh")
            if (entry != null) {
                val sessionId = entry.sessionId
                // Dead session plus credentials falls through and opens a replacement, which is
                // later registered under this same alias; this is the reconnect path.
                if (!isActiveSession(sessionId)) {
                    SessionRegistry.touch(sessionId)
                    TerminalRuntime.probe(sessionId)
                    if (!hasCredentials) {
                        return FailedTarget(ToolJsonResponses.sessionGoneToJson(aliasStr))
                    }
                } else if (hasCredentials) {
                    return FailedTarget(
                        ToolJsonResponses.invalidRequestToJson(
                            "Cannot specify connection credentials ('host', 'username', 'password') when targeting a live session alias '$aliasStr'."
                        )
                    )
                } else {
                    return ResolvedTarget(sessionId)
                }
            }
        }

        // Check for new connection credentials
        val host = sshArgs?.host?.trim()?.takeIf { it.isNotEmpty() }
        val username = sshArgs?.username?.trim()?.takeIf { it.isNotEmpty() }
        val password = sshArgs?.password?.takeIf { it.isNotBlank() }

        // All three are needed here even though any one of them was enough to route into this
        // method.
        if (host == null || username == null || password == null) {
            return FailedTarget(
                ToolJsonResponses.invalidRequestToJson(
                    "SSH connection requires 'host', 'username', and 'password' when opening a new session."
                )
            )
        }

        // Open session
        val port = sshArgs!!.port ?: 22
        val auth = SshPasswordAuth(password)
        val spec = SshConnectionSpec(
            host = host,
            port = port,
            username = username,
            auth = auth,
            hostKeyPolicy = HostKeyPolicy.DEFAULT,
            connectTimeoutMillis = 10_000,
            authTimeoutMillis = 30_000
        )
        val workdir = sshArgs.workdir

        // Each branch of the outcome maps to a TargetResult, so connection errors become a
        // FailedTarget carrying JSON rather than a thrown exception.
        return when (val outcome = TerminalRuntime.open(
            callerId = "ssh",
            identity = TerminalIdentity.Ssh,
            workdir = workdir,
            options = spec,
            registerWithSessionRegistry = true
        )) {
            is TerminalConnectSuccess -> {
                // The settle wait runs before the registry call, so the alias and the host/user
                // metadata are attached only after it returns.
                val sessionId = outcome.sessionId
                // Wait for the shell output to settle
                awaitShellSettled(sessionId)
                // Register in SessionRegistry with the connection metadata (host, user)
                SessionRegistry.register(
                    sessionId = sessionId,
                    alias = args.alias,
                    creator = "ssh",
                    metadata = mapOf("identity" to "ssh", "host" to host, "user" to username)
                )
                ResolvedTarget(sessionId)
            }
            is TerminalConnectFailure -> FailedTarget(buildFailureJson(outcome))
            is TerminalConnectRejected -> FailedTarget(ToolJsonResponses.invalidRequestToJson(outcome.message))
        }
    }

    /**
     * The reply holds identity, elapsed_seconds and an error object. For example,
     * SshAuthenticationFailed with a null message yields code SSH_AUTHENTICATION_FAILED, message
     * "SSH authentication failed." and kind "SshAuthenticationFailed".
     */
    private fun buildFailureJson(outcome: TerminalConnectFailure): String {
        val error = outcome.error
        // Each of these three when expressions lists every error subtype; the else branches cover
        // the kinds written in Java, which Kotlin cannot seal. InvalidOpenOptions deliberately
        // shares the generic INVALID_REQUEST code.
        val code = when (error) {
            is BackendUnavailable -> "BACKEND_UNAVAILABLE"
            is AuthorizationDenied -> "AUTHORIZATION_DENIED"
            is AuthorizationFailed -> "AUTHORIZATION_FAILED"
            is StartupFailed -> "STARTUP_FAILED"
            is InvalidOpenOptions -> "INVALID_REQUEST"
            is SshConnectionFailed -> "SSH_CONNECTION_FAILED"
            is SshAuthenticationFailed -> "SSH_AUTHENTICATION_FAILED"
            is SshHostKeyVerificationFailed -> "SSH_HOST_KEY_VERIFICATION_FAILED"
            is SshChannelFailed -> "SSH_CHANNEL_FAILED"
            is RuntimeTerminated -> "RUNTIME_TERMINATED"
            is AlreadyClosed -> "SESSION_CLOSED"
            else -> "TERMINAL_ERROR"
        }
        // The error's own message wins whenever it is non-null; the literals apply only when it is
        // null.
        val message = when (error) {
            is BackendUnavailable -> error.message ?: "Terminal backend is unavailable."
            is AuthorizationDenied -> error.message ?: "Terminal authorization was denied."
            is AuthorizationFailed -> error.message ?: "Terminal authorization failed."
            is StartupFailed -> error.message ?: "Terminal startup failed."
            is InvalidOpenOptions -> error.message ?: "Terminal open options are invalid."
            is SshConnectionFailed -> error.message ?: "SSH connection failed."
            is SshAuthenticationFailed -> error.message ?: "SSH authentication failed."
            is SshHostKeyVerificationFailed -> error.message ?: "SSH host key verification failed."
            is SshChannelFailed -> error.message ?: "SSH channel failed."
            is RuntimeTerminated -> error.message ?: "Terminal runtime terminated."
            is AlreadyClosed -> error.message ?: "Terminal session is already closed."
            else -> error.message ?: "Terminal error."
        }
        // Determine kind
        val kind = when (error) {
            is BackendUnavailable -> "BackendUnavailable"
            is AuthorizationDenied -> "AuthorizationDenied"
            is AuthorizationFailed -> "AuthorizationFailed"
            is StartupFailed -> "StartupFailed"
            is InvalidOpenOptions -> "InvalidOpenOptions"
            is SshConnectionFailed -> "SshConnectionFailed"
            is SshAuthenticationFailed -> "SshAuthenticationFailed"
            is SshHostKeyVerificationFailed -> "SshHostKeyVerificationFailed"
            is SshChannelFailed -> "SshChannelFailed"
            is RuntimeTerminated -> "RuntimeTerminated"
            is AlreadyClosed -> "AlreadyClosed"
            else -> error.javaClass.simpleName
        }
        // buildMap keeps insertion order, so the keys serialize as identity, elapsed_seconds,
        // error.
        return JsonObject(buildMap<String, JsonElement> {
            put("identity", JsonPrimitive("ssh"))
            put("elapsed_seconds", JsonPrimitive(outcome.elapsedSeconds))
            put("error", ToolJsonResponses.buildErrorWithDefaults(code, message, kind, "ssh"))
        }).toString()
    }

    /**
     * Waits for the shell to settle: reads snapshots until the snapshot sequence stays unchanged
     * for at least 150ms, or until the overall deadline (2000ms) is reached.
     */
    suspend fun awaitShellSettled(sessionId: String) {
        val settleMs = 150L
        // The deadline caps the loop near two seconds plus one read and one delay. Hitting it is
        // not treated as an error, and the caller continues.
        val deadline = System.currentTimeMillis() + 2000L
        // Starting at -1 makes the first read count as a change, so the 150ms quiet window is
        // always measured from a real sequence value.
        var lastLen = -1L
        var lastChange = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            // Int.MAX_VALUE places no practical limit on the read. Only the sequence field of the
            // result is used here.
            val snapshot = TerminalRuntime.read(sessionId, TerminalReadMode.SNAPSHOT, Int.MAX_VALUE)
            // Any non-success read ends the wait silently, and registration still proceeds.
            if (snapshot !is TerminalReadSuccess) break
            val len = snapshot.sequence
            val now = System.currentTimeMillis()
            // Example: sequence 7 is seen at 0ms and again at 25, 50 and onward. The check fires
            // once a read lands at 150ms or later, so roughly seven polls are needed with no
            // change.
            if (len != lastLen) {
                lastLen = len
                lastChange = now
            } else if (now - lastChange >= settleMs) {
                break
            }
            // The 25ms pause bounds how often the runtime is polled and sets the granularity of
            // the 150ms check.
            kotlinx.coroutines.delay(25L)
        }
    }

    /**
     * Connect flow: establish session via shared resolveTarget, build response with active_sessions.
     */
    suspend fun handleConnect(args: SshArgs): String {
        // Every connect path, explicit or implicit, goes through resolveTarget, so the rules for
        // live sessions, aliases and credentials stay in one place.
        return when (val target = resolveTarget(args)) {
            is FailedTarget -> target.json
            is ResolvedTarget -> {
                val sessionId = target.sessionId
                val meta = SessionRegistry.find(sessionId)
                // The registry values are copied to a list before filtering. The result includes
                // the session just resolved whenever it is active, alongside every other live
                // ssh-scoped session.
                val activeSshSessions = SessionRegistry.sessions.values.toList()
                    .filter { it.scope == "ssh" && isActiveSession(it.sessionId) }
                val sessionsArray = activeSshSessions.map { s ->
                    JsonObject(buildMap<String, JsonElement> {
                        put("session_id", JsonPrimitive(s.sessionId))
                        put("created_at", JsonPrimitive(s.createdAt))
                        s.alias?.let { put("alias", JsonPrimitive(it)) }
                        // The metadata key is omitted for sessions registered without any. Values
                        // are emitted as JSON strings.
                        if (s.metadata.isNotEmpty()) {
                            put("metadata", JsonObject(s.metadata.mapValues { JsonPrimitive(it.value) }))
                        }
                    })
                }
                // A LinkedHashMap fixes the key order: status, session_id, identity,
                // active_sessions and hint, followed by whichever optional fields exist.
                val resp = LinkedHashMap<String, JsonElement>()
                resp["status"] = JsonPrimitive("connected")
                resp["session_id"] = JsonPrimitive(sessionId)
                resp["identity"] = JsonPrimitive("ssh")
                resp["active_sessions"] = JsonArray(sessionsArray)
                resp["hint"] = JsonPrimitive("Connection established. Use 'session'='$sessionId' with 'command' or action='submit' to interact.")
                // For a reused session, alias, host and user come from its earlier registration.
                // If find returns null, all three are left out.
                meta?.alias?.let { resp["alias"] = JsonPrimitive(it) }
                meta?.metadata?.get("host")?.let { resp["host"] = JsonPrimitive(it) }
                meta?.metadata?.get("user")?.let { resp["user"] = JsonPrimitive(it) }
                JsonObject(resp).toString()
            }
        }
    }

}
