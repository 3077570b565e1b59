/*
 * Adapts a libsu shell session to the backend contract. start opens one session under a mutex and
 * caches the outcome, and a launched coroutine copies the session's events into a replaying shared
 * flow. send and awaitExit read the session under the lock but write or wait after releasing it.
 * close can come at any time; after it, a later start fails.
 */
package com.elsalix.libterm.backend.libsu

import com.elsalix.libterm.TerminalIdentity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.BackendStartResult
import unnamed.BackendUnavailable
import unnamed.ExitTarget
import unnamed.StartupFailed
import unnamed.StreamResult
import unnamed.TerminalBackend
import unnamed.TerminalBytes
import unnamed.TerminalError
import unnamed.TerminalEvent
import unnamed.TerminalOpenOptions
import java.util.concurrent.CancellationException

internal class LibsuTerminalBackend(
    override val identity: TerminalIdentity,
    private val dispatcher: CoroutineScope,
) : TerminalBackend {
    /**
     * Guards session, startResult and closed; held for short decisions, and released before a
     * write, a session close or a wait for exit.
     */
    private val mutex = Mutex()
    private val sessionOpener = LibsuSessionOpener(1)
    /**
     * replay = 64 lets a collector that subscribes after start still see the latest 64 events;
     * beyond replay and extra buffer, emit suspends the forwarding coroutine until slow collectors
     * catch up.
     */
    private val commandChannel = MutableSharedFlow<TerminalEvent>(replay = 64, extraBufferCapacity = 64)

    private var backendScope: Job? = null
    private var session: RealLibsuShellSession? = null
    private var startResult: BackendStartResult? = null
    private var closed = false

    override val outputFlow: SharedFlow<TerminalEvent> = commandChannel.asSharedFlow()

    override suspend fun start(options: TerminalOpenOptions): BackendStartResult = mutex.withLock {
        // The first outcome, success or failure, is cached, so repeat calls return it without
        // opening a second session.
        startResult?.let { return@withLock it }

        if (closed) {
            return@withLock BackendStartResult.Failed(
                StartupFailed(
                    identity,
                    "libsu backend is closed",
                    null,
                )
            ).also { startResult = it }
        }

        try {
            val newSession = sessionOpener.open(identity, options)
            session = newSession
            // Forward the session's output into this backend's flow.
            backendScope = dispatcher.launch(start = CoroutineStart.UNDISPATCHED) {
                newSession.outputChannel.collect { commandChannel.emit(it) }
            }
            BackendStartResult.Started.also { startResult = it }
        } catch (e: LibsuInvalidOpenOptionsException) {
            BackendStartResult.Failed(e.details).also { startResult = it }
        } catch (t: Throwable) {
            // Cancellation of the caller is passed on instead of being cached as a startup
            // failure.
            if (t is CancellationException) throw t
            BackendStartResult.Failed(
                StartupFailed(
                    identity,
                    t.message,
                    t,
                )
            ).also { failed ->
                startResult = failed
            }
        }
    }

    override suspend fun send(input: TerminalBytes): StreamResult {
        // Only the reference is read under the lock, so a slow write does not hold up close or
        // awaitExit; after close the session is still set and its own write reports that it is
        // closed.
        val activeSession = mutex.withLock { session }
        return activeSession?.write(input) ?: StreamResult.Closed(
            BackendUnavailable(
                identity = identity,
                message = "libsu backend has not been started",
            )
        )
    }

    override suspend fun close() {
        val activeSession: RealLibsuShellSession?

        mutex.withLock {
            // Repeat calls return at once; closing before start leaves session null, so only the
            // flag is set.
            if (closed) return

            closed = true
            activeSession = session
        }

        // Closing the session completes its exit result, which releases a pending awaitExit; the
        // forwarding job is cancelled only after that.
        activeSession?.close()
        backendScope?.cancel()
    }

    override suspend fun awaitExit(): TerminalError? {
        // Decide under the lock, but wait for the session to end outside it.
        val target = mutex.withLock {
            // A cached start failure is reported at once, even if close came later.
            val failure = (startResult as? BackendStartResult.Failed)?.error
            if (failure != null) {
                ExitTarget.Immediate(failure)
            } else {
                val activeSession = session
                if (activeSession != null) {
                    ExitTarget.Pending(activeSession)
                } else {
                    ExitTarget.Immediate(
                        StartupFailed(
                            identity,
                            "libsu backend has not been started",
                            null,
                        )
                    )
                }
            }
        }
        // A pending target resolves to null on a normal close, or to the failure that ended the
        // session.
        return when (target) {
            is ExitTarget.Immediate -> target.error
            is ExitTarget.Pending -> target.session.stderrChannel.await()
            else -> error("not a libsu exit target")
        }
    }
}
