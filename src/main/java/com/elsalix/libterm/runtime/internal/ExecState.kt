package com.elsalix.libterm.runtime.internal

import com.elsalix.libterm.TerminalSession
import com.elsalix.libterm.runtime.CommandResult
import com.elsalix.libterm.runtime.CommandTerminationReason
import com.elsalix.libterm.runtime.LibTermError
import com.elsalix.libterm.runtime.LibTermResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.TerminalError

/** What waiting for a command's end came to. */
internal sealed interface ExecState

internal class Completed(val a: CommandResult) : ExecState

internal data object SessionEnded : ExecState

internal data object TimedOut : ExecState

/** What [TerminalCommandExecutor.exec] gives: the command's result, or why it could not be sent. */
sealed interface ExecOutcome

class ExecResult(val result: CommandResult) : ExecOutcome

class ExecFailure(val error: TerminalError) : ExecOutcome

/**
 * Runs [command] in [session] through [CommandExecutor.exec]: what it printed once it ends, a
 * [LibTermError.TimedOut] with its output so far when [timeoutMillis] passes first (0 waits
 * without a limit), a [LibTermError.SessionClosed] when the session ends first.
 */
internal suspend fun executeCommand(session: TerminalSession, command: String, timeoutMillis: Long): LibTermResult<String> {
    val outcome = suspendCoroutineUninterceptedOrReturn<ExecOutcome> { CommandExecutor.exec(session, command, timeoutMillis, it) }
    val result = when (outcome) {
        is ExecFailure -> return LibTermResult.Failure(outcome.error)
        is ExecResult -> outcome.result
    }
    val output = String(result.stdout, Charsets.UTF_8)
    return when (result.reason) {
        CommandTerminationReason.COMPLETED -> LibTermResult.Success(output)
        CommandTerminationReason.TIMED_OUT -> LibTermResult.Failure(LibTermError.TimedOut(session.identity, output))
        CommandTerminationReason.SESSION_TERMINATED ->
            LibTermResult.Failure(LibTermError.SessionClosed(session.identity, "Session ended before the command did"))
    }
}
