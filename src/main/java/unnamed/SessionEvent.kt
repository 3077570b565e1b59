package unnamed

import com.elsalix.zafiro.chat.agentic.buildin.impl.SessionAction

/**
 * Parsed arguments of a session tool call (shell, SSH): the command, the session it targets, an
 * action with its text, and how long to wait for the command.
 */
open class SessionEvent(
    val command: String?,
    val session: String?,
    val alias: String?,
    val action: SessionAction?,
    val text: String?,
    val timeoutSeconds: Long?,
    val background: Boolean,
)

/** The SSH tool's arguments: the session arguments plus the connection. */
class SshArgs(
    command: String?,
    session: String?,
    alias: String?,
    val host: String?,
    val port: Int?,
    val username: String?,
    val password: String?,
    val workdir: String?,
    action: SessionAction?,
    text: String?,
    timeoutSeconds: Long?,
    background: Boolean,
) : SessionEvent(command, session, alias, action, text, timeoutSeconds, background)

/** The session a tool call runs in, or the JSON answer that says why there is none. */
sealed interface TargetResult

data class ResolvedTarget(val sessionId: String) : TargetResult

data class FailedTarget(val json: String) : TargetResult
