/*
 * Runs a terminal session through a Shizuku shell client, taking input bytes and publishing output
 * as terminal events. start opens the client under a mutex, caches the outcome and launches a
 * coroutine in the caller's scope that copies client output into a replaying shared buffer. send,
 * awaitExit and close read the shared session and start state under the same mutex, then act on
 * the client outside the lock. Before start, send returns a closed result and awaitExit returns a
 * startup failure at once.
 */
package com.elsalix.libterm.backend.shizuku

import android.content.Context
import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.backend.shizuku.internal.InvalidShizukuCwdException
import com.elsalix.libterm.backend.shizuku.internal.RealShizukuShellClientFactory
import com.elsalix.libterm.backend.shizuku.internal.ShizukuUserServiceClient
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.CoroutineScope
import unnamed.AwaitSession
import unnamed.BackendUnavailable
import unnamed.ExitTarget
import unnamed.ImmediateExit
import unnamed.InvalidOpenOptions as InvalidCwd
import unnamed.TerminalOpenOptions as LaunchSpec
import unnamed.StreamResult.Closed as SendFailure
import unnamed.StreamResult as SendResult
import unnamed.ShellClient as ShizukuShellClient
import unnamed.BackendStartResult.Failed as StartFailure
import unnamed.BackendStartResult as StartOutcome
import unnamed.BackendStartResult.Started
import unnamed.StartupFailed
import unnamed.TerminalBackend
import unnamed.TerminalBytes as TerminalInput
import unnamed.TerminalError
import unnamed.TerminalEvent
import unnamed.TerminalFailure as TerminalReason

public class ShizukuTerminalBackend(
    context: Context,
    private val scope: CoroutineScope,
) : TerminalBackend {
    private val dispatcher = Dispatchers.IO
    private val shellClientFactory = RealShizukuShellClientFactory(context)

    override val identity: TerminalIdentity = TerminalIdentity.Shizuku

    private val mutex = Mutex()
    /**
     * Late subscribers get up to the last 64 chunks; with 64 extra slots, emit suspends only once
     * a subscriber lags more than 128 chunks behind.
     */
    private val outputBuffer = MutableSharedFlow<ByteArray>(replay = 64, extraBufferCapacity = 64)
    override val outputFlow: Flow<TerminalEvent> = outputBuffer.asSharedFlow().map { TerminalEvent(it) }
    private var session: ShizukuShellClient? = null
    private var startJob: Job? = null
    private var startResult: StartOutcome? = null
    private var closed: Boolean = false

    override suspend fun start(launch: LaunchSpec): StartOutcome =
        mutex.withLock {
            // A second start returns the first outcome, success or failure, without opening
            // another client.
            startResult?.let { return@withLock it }
            if (closed) {
                return@withLock launchFailed(
                    StartupFailed(identity, "Shizuku backend is closed", null),
                )
            }

            try {
                // A null cwd is passed to the factory as an empty string.
                val client = shellClientFactory.open(launch.cwd ?: "")
                session = client
                // UNDISPATCHED runs the collector in the caller's thread up to its first
                // suspension before start returns.
                startJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    // Forward the shell's output to subscribers of this backend.
                    client.serviceFlow.collect { outputBuffer.emit(it.data) }
                }
                startResult = Started
                Started
            } catch (t: Throwable) {
                // Cancellation is rethrown so a cancelled caller is not recorded as a startup
                // failure.
                if (t is kotlinx.coroutines.CancellationException) throw t
                val reason =
                    when (t) {
                        is InvalidShizukuCwdException -> InvalidCwd(identity, t.message)
                        else -> StartupFailed(identity, t.message, t)
                    }
                launchFailed(reason)
            }
        }

    /**
     * Caching the failure makes later start calls return it and lets awaitExit report it
     * immediately.
     */
    private fun launchFailed(
        reason: TerminalReason,
    ): StartFailure {
        val failed = StartFailure(reason)
        startResult = failed
        return failed
    }

    /**
     * The lock covers only reading session; write runs outside it, so a slow write does not block
     * other calls.
     */
    override suspend fun send(input: TerminalInput): SendResult =
        mutex.withLock { session }?.write(input)
            ?: SendFailure(BackendUnavailable(identity, "Shizuku backend has not been started"))

    /**
     * The exit target is chosen under the lock, but the wait happens after releasing it, so close
     * can still take the mutex.
     */
    override suspend fun awaitExit(): TerminalError? {
        val target: ExitTarget =
            mutex.withLock {
                val failure = (startResult as? StartFailure)?.error
                if (failure != null) {
                    ImmediateExit(failure)
                } else {
                    val client = session
                    if (client != null) {
                        AwaitSession(client)
                    } else {
                        ImmediateExit(StartupFailed(identity, "Shizuku backend has not been started", null))
                    }
                }
            }
        return when (target) {
            is ImmediateExit -> target.reason
            is AwaitSession -> (target.client as ShizukuUserServiceClient).exitSignal.await()
            else -> error("not a Shizuku exit target")
        }
    }

    /**
     * Only the first call acts: it closes the client outside the lock, then cancels the
     * output-forwarding job.
     */
    override suspend fun close() {
        val client =
            mutex.withLock {
                if (closed) return
                closed = true
                session
            }
        client?.close()
        startJob?.cancel()
    }
}
