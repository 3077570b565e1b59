/*
 * Binds a Shizuku user service that hosts a shell and forwards stdin bytes to it over binder.
 * connect stores the token, then binds on the main thread and parks the coroutine in pendingBind,
 * failing after 15 seconds. The service and session id are shared under lock with the listener and
 * connection objects built from this client; write and close take a snapshot under that lock and
 * make binder calls on the IO dispatcher. close runs only once: it clears the session, closes it
 * remotely, unbinds, then completes exitSignal. Output events reach collectors through
 * serviceFlow.
 */
package com.elsalix.libterm.backend.shizuku.internal

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException

import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.backend.shizuku.ILibTermShizukuShellService

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import rikka.shizuku.Shizuku

import com.elsalix.libterm.SessionFailure as ShellIoError
import unnamed.NotRunning as ShellStateError
import unnamed.ShellClient
import unnamed.StreamResult.Closed as ShellFailure
import unnamed.TerminalBytes as ShellInput
import unnamed.StreamResult as ShellResult
import unnamed.StreamResult.Ack as ShellSuccess
import unnamed.TerminalError
import unnamed.ShizukuBinderListener
import unnamed.ShizukuServiceConnection

internal class ShizukuUserServiceClient(context: Context) : ShellClient {

    private val serviceArgs: Shizuku.UserServiceArgs
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Replays up to 64 past events to late collectors, with 64 extra slots so emitters can run
     * ahead of slow collectors.
     */
    internal val bufferFlow = MutableSharedFlow<ShellStreamEvent>(replay = 64, extraBufferCapacity = 64)

    // Completed when the client shuts down, carrying the error that ended it, if any.
    internal val exitSignal = CompletableDeferred<TerminalError?>()

    /**
     * Lets only the first close call do the teardown; later calls return at once.
     */
    private val closing = AtomicBoolean(false)

    /**
     * Set while a bind is in progress; cleared by close and by a failed bind call.
     */
    internal val connecting = AtomicBoolean(false)

    /**
     * Guards service and sessionId so readers always see them as a pair.
     */
    internal val lock = Any()

    /**
     * Volatile so the value set in connect is visible to callbacks on other threads.
     */
    @Volatile
    internal var token: String = ""

    internal var service: ILibTermShizukuShellService? = null

    internal var sessionId: Long? = null

    internal var pendingBind: CancellableContinuation<Unit>? = null

    /**
     * Set only when bindUserService returned normally, so unbind never undoes a bind that did not
     * happen.
     */
    private var bound: Boolean = false

    private val pending = mutableListOf<ShellStreamEvent>()

    override val serviceFlow: Flow<ShellStreamEvent> = bufferFlow.asSharedFlow()

    init {
        val component = ComponentName(context.packageName, LibTermShizukuShellUserService::class.java.name)
        serviceArgs = Shizuku.UserServiceArgs(component)
            .daemon(false)
            .debuggable(false)
            .processNameSuffix("libterm_shizuku")
    }

    private val binderListener = ShizukuBinderListener(this)

    private val serviceConnection = ShizukuServiceConnection(this)

    /**
     * Clears pendingBind before resuming, so a second call does nothing; the isActive check skips
     * a continuation that was already resumed or cancelled.
     */
    internal fun failPendingBind(error: Throwable) {
        val continuation = pendingBind ?: return
        pendingBind = null
        if (continuation.isActive) {
            continuation.resumeWithException(error)
        }
    }

    /**
     * Shizuku errors are swallowed, and bound is cleared either way, so repeated calls are
     * harmless.
     */
    private fun unbind() {
        if (!bound) return
        runCatching {
            Shizuku.removeBinderDeadListener(binderListener)
            Shizuku.unbindUserService(serviceArgs, serviceConnection, true)
        }
        bound = false
    }

    override suspend fun close() {
        if (!closing.compareAndSet(false, true)) return
        connecting.set(false)

        // Clearing under the lock makes a concurrent write see no session and return a failure
        // instead of writing to a session being closed.
        val closeTarget = synchronized(lock) {
            val svc = service
            val id = sessionId
            service = null
            sessionId = null
            if (svc != null && id != null) svc to id else null
        }

        // A failed remote close is ignored so unbinding still happens.
        withContext(dispatcher) {
            closeTarget?.let { (svc, id) ->
                runCatching { svc?.close(id) }
            }
        }

        withContext(Dispatchers.Main.immediate) { unbind() }
        // Has no effect if write already completed exitSignal with an error.
        exitSignal.complete(null)
    }

    suspend fun connect(token: String) {
        this.token = token
        try {
            // 15_000 ms; on timeout the suspension is cancelled, which unbinds, and the timeout is
            // rethrown as IllegalStateException.
            withTimeout(15_000) {
                withContext(Dispatchers.Main.immediate) { bindUserService() }
            }
        } catch (e: TimeoutCancellationException) {
            throw IllegalStateException("Timed out binding Shizuku user service", e)
        }
    }

    private suspend fun bindUserService() = suspendCancellableCoroutine<Unit> { continuation ->
        pendingBind = continuation
        connecting.set(true)
        runCatching { Shizuku.bindUserService(serviceArgs, serviceConnection) }
            .onSuccess {
                bound = true
                Shizuku.addBinderDeadListener(binderListener)
            }
            .onFailure {
                connecting.set(false)
                // A bind call that throws resumes connect with that same exception straight away.
                failPendingBind(it)
            }
        // A timeout or caller cancellation undoes a bind that already succeeded.
        continuation.invokeOnCancellation { unbind() }
    }

    override suspend fun write(request: ShellInput): ShellResult {
        val target = synchronized(lock) {
            val svc = service
            val id = sessionId
            if (svc != null && id != null) svc to id else null
        }
        // Missing service or session id means connect has not finished or close already ran.
        if (target == null) {
            return ShellFailure(
                ShellStateError(TerminalIdentity.Shizuku, "Shizuku backend has not been started")
            )
        }

        return withContext(dispatcher) {
            try {
                target.first.write(target.second, request.data)
                ShellSuccess
            } catch (e: RemoteException) {
                // Only RemoteException is turned into a result; it also ends the client through
                // exitSignal, and any other exception propagates to the caller.
                val error = ShellIoError(TerminalIdentity.Shizuku, "Failed to write Shizuku shell stdin", e)
                exitSignal.complete(error)
                ShellFailure(error)
            }
        }
    }
}
