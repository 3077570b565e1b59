/*
 * Turns a JSON tool call into a SessionActionEvent and then picks the local shell session that the
 * call should run in. The lookup runs in a fixed order: an explicit session id or alias first,
 * then an alias that is reused or created, and last a default session kept per identity.
 * SessionRegistry stores ids, aliases and each session's identity metadata, while
 * ShellSessionManager owns the open sessions. A dead session is evicted from the registry and
 * closed in the manager before a new one is opened or a failure is returned. The identity is
 * recorded when a session is registered and is compared on every later reuse.
 */
package com.elsalix.zafiro.chat.agentic.buildin.impl

import com.elsalix.zafiro.chat.agentic.ToolConfig
import com.elsalix.zafiro.chat.agentic.shell.ShellSessionManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import unnamed.SessionEvent as BuiltinArgs
import unnamed.TerminalConnectFailure as FailedOpen
import unnamed.TerminalConnectRejected as OpenError
import unnamed.TerminalConnectSuccess as Opened
import unnamed.SessionActionEvent
import unnamed.SessionMeta
import unnamed.SessionRegistry
import unnamed.ResolvedTarget as SessionResult
import unnamed.FailedTarget as ToolFailure
import unnamed.TargetResult

/**
 * Registered under the name "shell". It only parses arguments and resolves a target session;
 * running commands, timeouts and the read/write/submit/close/list actions are not handled in this
 * class.
 */
class ShellBuiltin : BuiltinTool(ToolConfig()) {

    private val toolName = "shell"

    /**
     * Text shown to the model as the tool description. Its identity-matching rule is enforced
     * below by checkIdentity, and its default-session wording matches openDefaultSession's alias
     * choice.
     */
    private val descriptionText =
        "Execute commands in a local Android shell environment with persistent session state. Working directory, exported environment variables, and shell history persist between calls.\n\n" +
                "Default session: If 'session' and 'alias' are omitted, commands automatically run in a shared default session (alias='default').\n" +
                "Custom session: Provide 'alias' to create or target an isolated session (e.g. alias='build_worker').\n" +
                "Execution mode: By default, commands run synchronously and return upon completion. If execution exceeds 'timeout' seconds, it degrades to background execution (status='running', timed_out=true); use action='read' to poll output later.\n" +
                "Identity: Choose 'user' (default local shell), 'root' (via su), or 'shizuku'. The identity is fixed when a session is created; passing it for an existing session reuses that session only if the identity matches, otherwise the call fails.\n\n" +
                "IMPORTANT RULES:\n" +
                "1. Never run blocking interactive commands without non-interactive flags (e.g. do not run top, vim, nano, or unmetered ping).\n" +
                "2. For long-running tasks, prefer setting a larger 'timeout' upfront (e.g. timeout=60). A command that exceeds 'timeout' keeps running in the background; collect its output later with action='read' instead of polling in a tight loop.\n" +
                "3. A session with a command still in flight rejects new commands. The local shell has no PTY, so Ctrl-C (\\u0003) is NOT a real interrupt here; if a command is stuck, close the session with action='close' and start a new one with a different alias.\n" +
                "4. To send interactive input to a running session, use action='write' or action='submit'."

    override val name: String = toolName
    override val description: String = descriptionText

    /**
     * "required" is empty, so every field may be omitted; an empty object {} resolves to the user
     * default session. The enum and minimum constraints are declared here only, and parseArguments
     * passes values through as parsed.
     */
    override val parametersSchema: String =
        """
        {
          "type": "object",
          "properties": {
            "command": {
              "type": "string",
              "description": "Shell command to execute. Output and environment persist in the session."
            },
            "ui_intent": {
              "type": "string"
            },
            "session": {
              "type": "string",
              "description": "Session ID or alias to target. If omitted along with alias, reuses the persistent default session (alias='default')."
            },
            "alias": {
              "type": "string",
              "description": "Human-friendly alias for session naming and isolation (e.g. 'dev', 'compiler'). Creates a new session if it does not exist."
            },
            "identity": {
              "type": "string",
              "enum": ["user", "root", "shizuku"],
              "description": "Identity for a session this call creates (default 'user'). It is fixed at session creation: passing it for an existing session only reuses that session if the identity matches, otherwise the call fails. When 'session'/'alias' are omitted, the default session is chosen by identity (user, root and shizuku each keep their own)."
            },
            "workdir": {
              "type": "string",
              "description": "Working directory for session initialization (absolute path)."
            },
            "timeout": {
              "type": "integer",
              "minimum": 1,
              "description": "Max seconds to wait synchronously before degrading to background (default 30). Set larger (e.g. 60 or 120) for known longer operations."
            },
            "background": {
              "type": "boolean",
              "description": "Run the command in background immediately and return status='running'. Avoid tight polling; use action='read' to collect output when the task should be done."
            },
            "action": {
              "type": "string",
              "enum": ["list", "read", "submit", "write", "close"],
              "description": "Session action: 'read', 'submit', 'write', 'close', 'list'."
            },
            "text": {
              "type": "string",
              "description": "Text to send for 'submit' or 'write' actions."
            }
          },
          "required": []
        }
        """.trimIndent()

    /**
     * Throws if rawJson is malformed or is not a JSON object, and jsonPrimitive throws if a field
     * holds an object or array. A JSON null reads as an absent field through contentOrNull.
     */
    override fun parseArguments(rawJson: String): BuiltinArgs {
        val obj = Json.parseToJsonElement(rawJson).jsonObject
        val actionStr = obj["action"]?.jsonPrimitive?.contentOrNull
        // An absent "action" leaves action null; any present string is mapped by
        // SessionAction.fromValue.
        val action = actionStr?.let { SessionAction.fromValue(it) }

        // Session, alias, identity and workdir are trimmed, and blank values become null. For
        // example, {"alias":"  build  ","identity":" ROOT "} yields alias "build" and identity
        // "root", while alias "   " falls through to the default session.
        val session = obj["session"]?.jsonPrimitive?.contentOrNull?.trim()?.takeIf { it.isNotBlank() }
        val alias = obj["alias"]?.jsonPrimitive?.contentOrNull?.trim()?.takeIf { it.isNotBlank() }
        // Command and text keep their whitespace untrimmed, because it may matter to the shell or
        // to interactive input.
        val command = obj["command"]?.jsonPrimitive?.contentOrNull
        val identity = obj["identity"]?.jsonPrimitive?.contentOrNull?.trim()?.lowercase()?.takeIf { it.isNotBlank() }
        val workdir = obj["workdir"]?.jsonPrimitive?.contentOrNull?.trim()?.takeIf { it.isNotBlank() }
        val text = obj["text"]?.jsonPrimitive?.contentOrNull
        // A missing value, or one that does not parse as a boolean, counts as false.
        val background = obj["background"]?.jsonPrimitive?.booleanOrNull ?: false
        // Null when absent or not a whole number; for example, 1.5 gives null here.
        val timeoutSec = obj["timeout"]?.jsonPrimitive?.longOrNull
        // Arguments are positional, so their order must match SessionActionEvent's constructor.
        return SessionActionEvent(command, session, alias, identity, workdir, action, text, timeoutSec, background)
    }

    override suspend fun resolveTarget(args: BuiltinArgs): TargetResult = resolveSessionTarget(args)

    // ------------------------------------------------------------------
    // session lookup / creation
    // ------------------------------------------------------------------

    private suspend fun resolveSessionTarget(sp: BuiltinArgs): TargetResult {
        // If the arguments are not a SessionActionEvent, e is null, and identity and workdir are
        // treated as not given.
        val e = sp as? SessionActionEvent

        // 1. explicit session id/alias
        sp.session?.let { sessionIdOrAlias ->
            val id = SessionRegistry.resolveId(sessionIdOrAlias, device = "local")
                ?: return ToolFailure(ToolJsonResponses.failure("Session '$sessionIdOrAlias' not found."))
            // An explicit session is never reopened. If it is not alive, the caller gets a
            // closed-session failure instead of a fresh session.
            if (isAlive(id)) {
                // A live session keeps the identity it was created with, so a different requested
                // identity is rejected. Without a requested identity the session is reused as is.
                checkIdentity(SessionRegistry.find(id), sessionIdOrAlias, e?.identity)?.let { return it }
                return SessionResult(id)
            }
            // Dropping the dead id from both the registry and the manager keeps later lookups from
            // resolving to it again.
            SessionRegistry.evict(id); ShellSessionManager.close(id)
            return ToolFailure(ToolJsonResponses.sessionClosed(sessionIdOrAlias))
        }

        // The "user" fallback only picks the identity for a new session and the default alias.
        // checkIdentity still receives the raw e?.identity, so omitting identity reuses any live
        // session whatever it runs as.
        val identity = e?.identity ?: "user"

        // 2. alias
        sp.alias?.let { alias ->
            val existing = SessionRegistry.findByAlias(alias, device = "local")
            // A live session under this alias is reused unless a different identity was explicitly
            // requested.
            if (existing != null && isAlive(existing.sessionId)) {
                checkIdentity(existing, alias, e?.identity)?.let { return it }
                return SessionResult(existing.sessionId)
            }
            // The stale alias entry is removed so that the register call below can bind the alias
            // to the new session id.
            if (existing != null) {
                SessionRegistry.evict(existing.sessionId); ShellSessionManager.close(existing.sessionId)
            }

            return when (val opened =
                ShellSessionManager.open(identity, e?.workdir, true)) {
                is Opened -> {
                    // The identity stored here is the metadata that checkIdentity reads on later
                    // reuse.
                    SessionRegistry.register(opened.sessionId, alias, "local", mapOf("identity" to identity))
                    SessionResult(opened.sessionId)
                }

                is FailedOpen -> ToolFailure(
                    ToolJsonResponses.failure(
                        opened.error.message ?: "Failed to open shell session for alias '$alias'."
                    )
                )

                is OpenError -> ToolFailure(
                    ToolJsonResponses.failure(opened.message)
                )
            }
        }

        // 3. default persistent session, one per identity
        return openDefaultSession(identity)
    }

    /**
     * Returns null when the requested [requested] identity is compatible with the [existing] session,
     * otherwise a failure explaining that the session's identity is fixed and how to proceed.
     */
    private fun checkIdentity(
        existing: SessionMeta?,
        target: String,
        requested: String?,
    ): ToolFailure? {
        // A session registered without identity metadata is always treated as compatible.
        val current = existing?.metadata?.get("identity") ?: return null
        // For example, a session created as "root" fails for requested "user", passes for "root",
        // and passes when requested is null.
        if (requested == null || requested == current) return null
        // Unlike the other failures, this one uses ToolJsonResponses.error with the code
        // INVALID_REQUEST.
        return ToolFailure(
            ToolJsonResponses.error(
                "INVALID_REQUEST",
                "Session '$target' runs as '$current', not '$requested'. The identity is fixed when the session is created and cannot change. Open a new session with a different 'alias' to run as '$requested', or drop 'identity' to reuse this one."
            )
        )
    }

    private suspend fun openDefaultSession(identity: String): TargetResult {
        // "user" maps to alias "default"; every other identity string is used as its own alias, so
        // "root" gives "root" and "shizuku" gives "shizuku".
        val defaultAlias = if (identity == "user") "default" else identity
        val existing = SessionRegistry.findByAlias(defaultAlias, device = "local")
        if (existing != null && isAlive(existing.sessionId)) {
            // Identity is always non-null here, so a mismatch is caught. For example, an earlier
            // call with alias="root" and no identity creates a user session under alias "root"; a
            // later call with identity="root" and no alias finds that session and gets the
            // identity error.
            checkIdentity(existing, defaultAlias, identity)?.let { return it }
            return SessionResult(existing.sessionId)
        }
        if (existing != null) {
            SessionRegistry.evict(existing.sessionId); ShellSessionManager.close(existing.sessionId)
        }
        // The default session ignores workdir and always opens with null.
        return when (val opened = ShellSessionManager.open(identity, null, true)) {
            is Opened -> {
                SessionRegistry.register(opened.sessionId, defaultAlias, "local", mapOf("identity" to identity))
                SessionResult(opened.sessionId)
            }

            is FailedOpen -> ToolFailure(
                ToolJsonResponses.failure(
                    opened.error.message ?: "Failed to open $identity shell session."
                )
            )

            is OpenError -> ToolFailure(
                ToolJsonResponses.failure(opened.message)
            )
        }
    }
}
