/*
 * Runs one TerminalBackend through a start, run and close life cycle and publishes its state and
 * output. start marks the session Starting, begins collecting backend output into a 256-entry
 * history and outputFlow, and calls backend.start. It then either settles on Running and launches
 * a job that awaits the backend's exit, or settles on Failed. close may arrive before, during or
 * after start; the flags closing, stopRequested and closeInvoked, kept under lock, decide which
 * side stops the backend. Endings go through terminate or failWith, which set the final state,
 * stop output collection and complete both deferreds, the first completion winning.
 */
package com.elsalix.libterm

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.TerminalError as ExitResult
import unnamed.TerminalBytes as Input
import unnamed.NotRunning
import unnamed.StreamResult.Closed as SendFailure
import unnamed.StreamResult as SendResult
import unnamed.BackendStartResult.Failed as StartError
import unnamed.TerminalOpenOptions as StartOptions
import unnamed.BackendStartResult as StartResult
import unnamed.BackendStartResult.Started as StartSuccess
import unnamed.StartupFailed
import unnamed.TerminalBackend
import unnamed.TerminalBufferConfig
import unnamed.TerminalEvent as TerminalOutputEntry

/**
 * Thin wrapper around a single bound [TerminalBackend].
 */
class TerminalSession(
    val sessionName: String,
    private val backend: TerminalBackend,
    bufferConfig: TerminalBufferConfig,
    private val scope: CoroutineScope,
) {
    
    /**
     * Guards the state flow, the deferreds, the jobs and the three flags; backend.start, send and
     * close are called outside it.
     */
    private val lock = Any()
    /**
     * Guards buffer only; output is appended under it, and a reader of buffer should hold it as
     * well, since ArrayList is not thread-safe.
     */
    @JvmField
    val exitLock = Any()
    
    /**
     * Taken once from the backend and attached to every failure the session builds.
     */
    val identity: TerminalIdentity = backend.identity

    /** What the terminal printed, the latest 256 chunks, for a reader that joins later. */
    @JvmField
    val buffer = ArrayList<TerminalOutputEntry>()

    /**
     * Goes from Idle to Starting, then to Running or Failed, and ends as Idle on a clean exit;
     * every write happens under lock.
     */
    private val stateFlow = MutableStateFlow<SessionState>(SessionState.Idle)
    val state: StateFlow<SessionState> = stateFlow.asStateFlow()

    /**
     * With no replay, a late subscriber misses earlier chunks and must read buffer; with 64 spare
     * slots, emit suspends the collector only when a subscriber falls more than 64 chunks behind,
     * and with no subscribers chunks are simply dropped.
     */
    private val outputChannel = MutableSharedFlow<TerminalOutputEntry>(replay = 0, extraBufferCapacity = 64)

    val outputFlow: SharedFlow<TerminalOutputEntry> = outputChannel.asSharedFlow()

    private var counter: Int = 0

    private var startDeferred: CompletableDeferred<SessionState>? = null
    private var closeDeferred: CompletableDeferred<SessionState>? = null
    private var outputJob: Job? = null
    private var exitAwaitJob: Job? = null

    /**
     * Set by the first start or close and never cleared, so a later start returns the current
     * state instead of starting again.
     */
    private var closing: Boolean = false
    /**
     * Set only by close; start reads it after backend.start to learn that close arrived while it
     * was starting.
     */
    private var stopRequested: Boolean = false
    private var closeInvoked: Boolean = false

    suspend fun start(options: StartOptions): SessionState {
        val existingStart: CompletableDeferred<SessionState> = synchronized(lock) {
            startDeferred ?: if (closing) {
                // Started or closed before: report the current state without starting again.
                CompletableDeferred<SessionState>().also { it.complete(stateFlow.value) }
            } else {
                closing = true
                stateFlow.value = SessionState.Starting
                CompletableDeferred<SessionState>().also { startDeferred = it }
            }
        }
        // Returns here when an earlier start already finished or the session was started or closed
        // before.
        if (existingStart.isCompleted) return existingStart.await()

        synchronized(lock) {
            if (outputJob == null) {
                // UNDISPATCHED runs the collector in this thread up to its first suspension, so
                // collection begins before backend.start is called.
                outputJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    backend.outputFlow.collect {
                        synchronized(exitLock) {
                            buffer.add(it)
                            // Keeps the newest 256 chunks: the 257th add makes the size 257, and
                            // removeAt(0) drops the oldest to bring it back to 256.
                            if (buffer.size > 256) buffer.removeAt(0)
                        }
                        // Emitted after exitLock is released, since emit may suspend while a slow
                        // subscriber catches up.
                        outputChannel.emit(it)
                    }
                }
            }
        }

        val result: StartResult =
            try {
                backend.start(options)
            } catch (t: CancellationException) {
                throw t
            } catch (t: Throwable) {
                StartError(StartupFailed(identity, t.message, t))
            }

        var stopRequestedDuringStart = false
        var shouldAwaitExit = false
        var closeAwait: CompletableDeferred<SessionState>? = null
        var finalState: SessionState? = null

        synchronized(lock) {
            // close ran during backend.start; it set stopRequested and left closeDeferred pending
            // for this path to finish.
            if (stopRequested) {
                when (result) {
                    is StartSuccess -> {
                        // close() was requested while starting: stop the backend and wait for the close.
                        closeAwait = closeDeferred
                        // shouldAwaitExit launches the exit awaiter, whose terminate completes
                        // closeDeferred once backend.close makes the backend exit.
                        shouldAwaitExit = true
                        stopRequestedDuringStart = true
                        finalState = null
                    }
                    is StartError -> {
                        // The backend never started, so nothing is closed; callers of both start
                        // and close receive the failure.
                        val failedState = SessionState.Failed(exit = result.error)
                        stateFlow.value = failedState
                        startDeferred.completeWith(failedState)
                        closeDeferred.completeWith(failedState)
                        closeAwait = null
                        finalState = failedState
                    }
                }
            } else {
                closeAwait = null
                // Only a state still at Starting takes the start result; any other state is kept
                // as found.
                val desiredState =
                    when (val currentState = stateFlow.value) {
                        is SessionState.Failed,
                        SessionState.Idle,
                        SessionState.Running,
                        -> currentState
                        SessionState.Starting -> when (result) {
                            is StartSuccess -> {
                                shouldAwaitExit = true
                                SessionState.Running
                            }
                            is StartError -> SessionState.Failed(exit = result.error)
                        }
                    }
                stateFlow.value = desiredState
                startDeferred.completeWith(desiredState)
                // A Running session keeps closeDeferred open for the later exit or close.
                if (desiredState != SessionState.Running) {
                    closeDeferred.completeWith(desiredState)
                }
                finalState = desiredState
            }
        }

        if (shouldAwaitExit) {
            synchronized(lock) {
                // At most one exit awaiter is launched per session.
                if (exitAwaitJob == null) {
                    exitAwaitJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        awaitExitAndStop()
                    }
                }
            }
        } else if (result is StartError) {
            // A failed start has no exit awaiter to call terminate, so output collection is
            // stopped here.
            cancelOutputCollection()
        }

        if (stopRequestedDuringStart) {
            invokeCloseIfNeeded()
        }

        // With a pending close, start returns the close's outcome instead of its own.
        val currentClose = closeAwait ?: return requireNotNull(finalState)
        return currentClose.await()
    }

    suspend fun close(): SessionState {
        // Never started: nothing to close.
        val idleState: SessionState? = synchronized(lock) {
            // closing is false only before any start or close, so this matches a session that
            // never began.
            if (!closing && stateFlow.value == SessionState.Idle) SessionState.Idle else null
        }
        if (idleState != null) return idleState

        var shouldInvokeClose = false
        val deferred: CompletableDeferred<SessionState> = synchronized(lock) {
            closeDeferred ?: run {
                stopRequested = true
                closing = true
                val currentState = stateFlow.value
                CompletableDeferred<SessionState>().also { newDeferred ->
                    when (currentState) {
                        // Running: the backend is closed below, and the exit awaiter's terminate
                        // completes the deferred.
                        SessionState.Running -> shouldInvokeClose = true
                        // Starting: start sees stopRequested after backend.start and handles the
                        // close itself.
                        SessionState.Starting -> Unit
                        // An ended shell or a failure may leave the backend open, so it is still closed.
                        SessionState.Idle, is SessionState.Failed -> {
                            shouldInvokeClose = true
                            newDeferred.complete(currentState)
                        }
                    }
                    closeDeferred = newDeferred
                }
            }
        }

        // A caller that finds closeDeferred already completed returns at once, while the Idle or
        // Failed case still goes on to close the backend first.
        if (deferred.isCompleted && !shouldInvokeClose) return deferred.await()

        if (shouldInvokeClose) {
            invokeCloseIfNeeded()
        }

        // backend.close may have ended the session already; otherwise the exit awaiter's terminate
        // completes the deferred.
        synchronized(lock) {
            when (val currentState = stateFlow.value) {
                SessionState.Idle -> deferred.completeWith(currentState)
                is SessionState.Failed -> deferred.completeWith(currentState)
                SessionState.Starting,
                SessionState.Running,
                -> Unit
            }
        }
        return deferred.await()
    }

    suspend fun send(input: Input): SendResult {
        // Any state other than Running fails fast with NotRunning, without calling the backend.
        if (stateFlow.value != SessionState.Running) {
            return SendFailure(exit = NotRunning(identity, "Session is not running"))
        }

        val result =
            try {
                backend.send(input)
            } catch (t: CancellationException) {
                throw t
            } catch (t: Throwable) {
                val failure = SessionFailure(identity, t.message, t)
                // A thrown error moves a Starting or Running session to Failed, stops output and
                // the exit awaiter, and completes both deferreds.
                failWith(failure, stopOutput = true)
                return SendFailure(exit = failure)
            }

        val failure = (result as? SendFailure)?.exit
        // Only a SessionFailure exit fails the session; other Closed exits are passed back without
        // changing state.
        if (failure is SessionFailure) {
            failWith(failure, stopOutput = true)
        }
        return result
    }

    private suspend fun awaitExitAndStop() {
        // A null result ends the session as Idle in terminate, and any non-null exit ends it as
        // Failed.
        val result = awaitExitSafely()
        terminate(exit = result)
    }

    private suspend fun awaitExitSafely(): ExitResult? {
        return try {
            backend.awaitExit()
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            // A throwing awaitExit is reported as a failed exit instead of escaping the awaiter
            // job.
            SessionFailure(identity, t.message, t)
        }
    }

    /**
     * closeInvoked is never reset, so backend.close runs at most once per session.
     */
    private suspend fun invokeCloseIfNeeded() {
        // The test and set happen together under lock, so of concurrent start and close callers
        // only one proceeds to backend.close.
        val shouldInvokeClose = synchronized(lock) {
            if (closeInvoked) {
                false
            } else {
                closeInvoked = true
                true
            }
        }
        if (!shouldInvokeClose) return

        try {
            backend.close()
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            // A failing close ends the session at once, as Failed unless it is already Failed.
            terminate(exit = SessionFailure(identity, t.message, t))
        }
    }

    private fun failWith(failure: SessionFailure, stopOutput: Boolean): SessionState {
        val finalState =
            synchronized(lock) {
                // An earlier failure is kept, and an Idle session is not turned into Failed.
                when (stateFlow.value) {
                    is SessionState.Failed -> stateFlow.value
                    SessionState.Idle -> stateFlow.value
                    SessionState.Starting,
                    SessionState.Running,
                    -> SessionState.Failed(exit = failure)
                }.also { state ->
                    stateFlow.value = state
                    if (stopOutput) outputJob?.cancel()
                    outputJob = null
                    // Unlike terminate, this also cancels the exit awaiter, since failWith is only
                    // reached from send and never from inside that job.
                    exitAwaitJob?.cancel()
                    exitAwaitJob = null
                    startDeferred.completeWith(state)
                    closeDeferred.completeWith(state)
                }
            }
        return finalState
    }

    private fun terminate(exit: ExitResult?): SessionState {
        val finalState =
            synchronized(lock) {
                // Failed is kept; otherwise a null exit means a clean end (Idle) and a non-null
                // one means Failed.
                when (stateFlow.value) {
                    is SessionState.Failed -> stateFlow.value
                    SessionState.Idle,
                    SessionState.Starting,
                    SessionState.Running,
                    -> when (exit) {
                        null -> SessionState.Idle
                        else -> SessionState.Failed(exit = exit)
                    }
                }.also { state ->
                    stateFlow.value = state
                    // The exit awaiter is left alone here, as terminate may be running inside it.
                    outputJob?.cancel()
                    outputJob = null
                    startDeferred.completeWith(state)
                    closeDeferred.completeWith(state)
                }
            }
        return finalState
    }

    private fun CompletableDeferred<SessionState>?.completeWith(state: SessionState) {
        // Completes at most once, so whichever of start, close, failWith or terminate gets here
        // first decides what the waiting callers receive.
        if (this != null && !isCompleted) complete(state)
    }

    /**
     * Stops feeding buffer and outputFlow; the state and the deferreds are left unchanged.
     */
    fun cancelOutputCollection() {
        synchronized(lock) {
            outputJob?.cancel()
            outputJob = null
        }
    }
}
