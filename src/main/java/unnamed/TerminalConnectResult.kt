package unnamed

import com.elsalix.libterm.TerminalIdentity

/** What opening a terminal session for the agent came to. */
sealed interface TerminalConnectResult

data class TerminalConnectSuccess(val sessionId: String) : TerminalConnectResult

data class TerminalConnectFailure(val error: TerminalFailure, val elapsedSeconds: Long) : TerminalConnectResult

/** The request itself was wrong (an unknown identity, options of the wrong kind). */
data class TerminalConnectRejected(val message: String) : TerminalConnectResult

/** What reading a session's output came to. */
interface TerminalReadResult

/** Output of a session: [Success]. */
typealias TerminalReadSuccess = Success

data class TerminalReadFailure(val error: TerminalError) : TerminalReadResult

data class AuthorizationDenied(val identity: TerminalIdentity, override val message: String?) : TerminalFailure

typealias AuthorizationFailed = AuthorizationFailure

/** The failure kind that [AuthorizationFailure] implements. */
interface CommandFailure : TerminalFailure

data class SshAuthenticationFailed(override val message: String?, val cause: Throwable?) : TerminalFailure

data class SshHostKeyVerificationFailed(override val message: String?, val cause: Throwable?) : TerminalFailure

data class RuntimeTerminated(override val message: String?) : TerminalFailure

data class AlreadyClosed(override val message: String?) : TerminalFailure
