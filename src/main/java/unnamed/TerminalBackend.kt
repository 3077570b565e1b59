package unnamed

import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.backend.libsu.RealLibsuShellSession
import kotlinx.coroutines.flow.Flow

/**
 * The one backend contract of libterm: the libsu (app user and root), Shizuku and SSH backends
 * implement it, and TerminalSession drives it.
 */
interface TerminalBackend {
    val identity: TerminalIdentity

    /** Bytes the terminal prints, stdout and stderr alike. */
    val outputFlow: Flow<TerminalEvent>

    suspend fun start(options: TerminalOpenOptions): BackendStartResult

    suspend fun send(input: TerminalBytes): StreamResult

    /** Suspends until the terminal ends: null on a normal exit, otherwise its failure. */
    suspend fun awaitExit(): TerminalError?

    suspend fun close()
}

/** Options for opening a terminal: the working directory it starts in (null keeps the default). */
class TerminalOpenOptions(val cwd: String? = null)

sealed interface BackendStartResult {
    data object Started : BackendStartResult
    data class Failed(val error: TerminalFailure) : BackendStartResult
}

sealed interface StreamResult {
    data object Ack : StreamResult
    data class Closed(val exit: TerminalError) : StreamResult
}

/** Bytes written to a terminal. */
class TerminalBytes(val data: ByteArray)

/** A chunk of terminal output. */
class TerminalEvent(val data: ByteArray)

/** Why a terminal could not start, take input or went on running. */
interface TerminalError {
    val message: String?
}

/** Why a terminal could not be opened: the kinds the tools tell apart. */
interface TerminalFailure : TerminalError

data class BackendUnavailable(val identity: TerminalIdentity, override val message: String?) : TerminalFailure

data class NotRunning(val identity: TerminalIdentity, override val message: String?) : TerminalError

data class InvalidOpenOptions(val identity: TerminalIdentity, override val message: String?) : TerminalFailure

/** What awaiting a backend's exit waits for: a known end, or the end of its running shell. */
internal sealed interface ExitTarget {
    class Immediate(val error: TerminalError?) : ExitTarget
    class Pending(val session: RealLibsuShellSession) : ExitTarget
}

internal class ImmediateExit(val reason: TerminalError?) : ExitTarget

internal class AwaitSession(val client: ShellClient) : ExitTarget

/** Answers of the root check. */
object RootAvailable

class RootDenied

data class RootCheckFailed(val message: String?)
