/*
 * Runs one shell command on a terminal session and waits for its result. A collector fills the
 * output and error buffers from the session's output and completes the shared deferred. The
 * command is sent with a trailing line that prints its exit status behind the sentinel. The
 * deferred then races the session leaving its starting or running states, optionally under a
 * timeout. On session end or timeout, the result is built from whatever the buffers hold.
 */
package com.elsalix.libterm.runtime.internal

import com.elsalix.libterm.SessionState.Running
import com.elsalix.libterm.SessionState.Starting
import com.elsalix.libterm.SessionState as TerminalState
import com.elsalix.libterm.TerminalSession
import com.elsalix.libterm.runtime.CommandResult
import com.elsalix.libterm.runtime.CommandTerminationReason
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.StreamPumpCollector
import unnamed.StreamResult.Ack as SendOk
import unnamed.StreamResult.Closed as SendFailed
import unnamed.TerminalBytes as SendInput

internal object TerminalCommandExecutor {
  suspend fun exec(
    owner: TerminalSession,
    command: String,
    sentinel: String,
    timeoutMillis: Long,
    session: CompletableDeferred<CommandResult>,
    outputBuffer: ByteArrayOutputStream,
    errorBuffer: ByteArrayOutputStream,
    input: Any,
    marker: String,
  ) =
    coroutineScope {
      // Started undispatched so that output collection begins before the command bytes are sent
      // below; otherwise fast output could arrive before anything is listening.
      val collectorJob =
        launch(start = CoroutineStart.UNDISPATCHED) {
          owner.outputFlow.collect(
            StreamPumpCollector(
              input,
              outputBuffer,
              command,
              errorBuffer,
              marker,
              session,
            ),
          )
        }
      // Completes once the session leaves the starting/running states.
      val sessionEnded =
        async {
          owner.state.first { state ->
            when (state) {
              Running, Starting -> false
              else -> true
            }
          }
        }

      // The command is followed by a line that prints its exit status behind the sentinel marker.
      val bs =
        "${command.takeIf { it.endsWith('\n') } ?: "$command\n"}" +
          "__libterm_exec_status=$?; printf " +
          "'\\n__LIBTERM_EXIT_$sentinel:%s__\\n' \"\$__libterm_exec_status\"\n"

      // A command of "ls" gets a newline appended, while one already ending in '\n' is sent
      // unchanged, so the status line always starts on its own line.
      when (val sendState = owner.send(SendInput(bs.encodeToByteArray().copyOf()))) {
        SendOk -> Unit
        is SendFailed -> {
          // Nothing was written, so both helper coroutines are cancelled before returning; if they
          // kept running, coroutineScope would not complete.
          sessionEnded.cancel()
          collectorJob.cancel()
          return@coroutineScope ExecFailure((sendState as SendFailed).exit)
        }
      }

      // A timeout of zero or less waits with no limit; with 3000, no answer within 3000 ms yields
      // TimedOut.
      val ek: ExecState =
        if (timeoutMillis <= 0) {
          awaitCompletion(session, sessionEnded)
        } else {
          withTimeoutOrNull(timeoutMillis) { awaitCompletion(session, sessionEnded) }
            ?: TimedOut
        }

      // Stops collection so the buffers no longer change while a result is built from them.
      sessionEnded.cancel()
      collectorJob.cancel()

      val result: CommandResult =
        when (ek) {
          is Completed -> ek.a
          SessionEnded ->
            CommandExecutor.buildResult(
              command,
              outputBuffer,
              errorBuffer,
              input,
              CommandTerminationReason.SESSION_TERMINATED,
            )
          TimedOut ->
            CommandExecutor.buildResult(
              command,
              outputBuffer,
              errorBuffer,
              input,
              CommandTerminationReason.TIMED_OUT,
            )
        }
      ExecResult(result)
    }

  private suspend inline fun awaitCompletion(
    session: CompletableDeferred<CommandResult>,
    sessionEnded: Deferred<TerminalState>,
  ): ExecState =
    select {
      // If both are ready at once, select prefers the first clause, so a completed command wins
      // over session end.
      session.onAwait { Completed(it) }
      sessionEnded.onAwait { SessionEnded }
    }
}
