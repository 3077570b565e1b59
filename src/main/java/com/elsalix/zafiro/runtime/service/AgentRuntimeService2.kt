/*
 * Interrupts an agent's running turn and restarts it, returning true only when the restart reports
 * Started. Each attempt calls stop, waits a bounded time for awaitStopped, then calls send. A
 * timed-out stop or a Busy result moves on to the next attempt, while DraftEmpty ends the loop at
 * once with false.
 */
package com.elsalix.zafiro.runtime.service

import com.elsalix.logging.Level
import com.elsalix.zafiro.api.TurnStart
import com.elsalix.zafiro.business.agent.AgentImpl
import kotlinx.coroutines.withTimeoutOrNull
import com.elsalix.logging.Logger

private const val TAG = "example_zafiro_AgentRuntimeService"

/**
 * Stops the current turn and tries to start it again, giving up after [maxAttempts] tries.
 * Each stop is awaited for at most [stopTimeoutMs] milliseconds.
 */
internal suspend fun AgentImpl.preemptPreviousTurn(
    maxAttempts: Int,
    stopTimeoutMs: Long
): Boolean {
    // When maxAttempts is zero or negative, repeat runs nothing and the function goes straight to
    // the exhausted warning and returns false.
    repeat(maxAttempts) { attempt ->
        val stopStartedAt = System.currentTimeMillis()
        stop()
        // A null result means the wait timed out, so send is skipped and this attempt ends.
        val stopped = withTimeoutOrNull(stopTimeoutMs) {
            awaitStopped()
        }
        // This elapsed time includes the stop call itself, not only the wait.
        val stopWaitMs = System.currentTimeMillis() - stopStartedAt
        if (stopped == null) {
            Logger.log(Level.WARN, TAG, "preempt stop timed out attempt=${attempt + 1} stopWaitMs=$stopWaitMs", null)
        } else {
            val sendStartedAt = System.currentTimeMillis()
            val send = send()
            Logger.i(
                TAG,
                "preempt stage attempt=${attempt + 1} stopWaitMs=$stopWaitMs streamCallMs=${System.currentTimeMillis() - sendStartedAt} result=$send"
            )
            when (send) {
                TurnStart.Started -> {
                    Logger.i(TAG, "preempt restart started attempt=${attempt + 1}")
                    return true
                }

                TurnStart.DraftEmpty -> {
                    Logger.log(Level.WARN, TAG, "preempt restart draftEmpty=true", null)
                    return false
                }

                // Busy does not return, so the next attempt calls stop again before retrying send.
                TurnStart.Busy -> {
                    Logger.log(Level.WARN, TAG, "preempt restart still busy attempt=${attempt + 1}/$maxAttempts", null)
                }
            }
        }
    }

    // This is reached only when every attempt either timed out or got Busy.
    Logger.log(Level.WARN, TAG, "preempt exhausted attempts=$maxAttempts", null)
    return false
}
