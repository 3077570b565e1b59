/*
 * Runs one libsu shell session. Construction queues a task on the root shell, pump copies bytes
 * read from an input stream into a shared flow, and write sends bytes to the stream that
 * stdoutChannel yields. Shared state sits in two deferreds: stdoutChannel gives the writable
 * stream or, once the session ends, an exception; stderrChannel gives the ending failure or null.
 * Whichever of close or fail runs first settles them.
 */
package com.elsalix.libterm.backend.libsu

import com.elsalix.libterm.TerminalIdentity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import unnamed.RootShell
import com.elsalix.libterm.SessionFailure
import unnamed.ShellTaskRunner
import unnamed.StreamResult
import unnamed.TerminalBytes
import unnamed.TerminalEvent
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal class RealLibsuShellSession(
    private val identity: TerminalIdentity,
    private val host: RootShell,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Volatile so close sees a value assigned from any thread; while null, close has no stream to
     * shut.
     */
    @Volatile
    var outputStream: OutputStream? = null
    private val closed = AtomicBoolean(false)
    /**
     * Count of one, released by close or fail; further countDown calls have no effect.
     */
    val exitLatch = CountDownLatch(1)

    // Stream that writes go to; failed once the session closes.
    val stdoutChannel = CompletableDeferred<OutputStream>()

    // Completed once with the failure that ended the session, or null on a normal close.
    val stderrChannel = CompletableDeferred<SessionFailure?>()
    /**
     * No replay: events emitted while nobody collects are dropped, and with collectors, emit
     * suspends once 64 events are buffered.
     */
    private val inputChannel = MutableSharedFlow<TerminalEvent>(
        extraBufferCapacity = CHANNEL_CAPACITY,
    )
    val outputChannel: SharedFlow<TerminalEvent> = inputChannel
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    init {
        // Queue the session task on the shell and start its runner if it is idle.
        val task = ShellSessionTask(this)
        val lock = host.lock
        lock.lock()
        try {
            host.tasks.offer(task)
            // The flag is read and set under the shell lock, so two sessions created at once
            // cannot both start a runner.
            if (!host.isRunningTask) {
                host.isRunningTask = true
                RootShell.EXECUTOR.execute(ShellTaskRunner(host, 1))
            }
        } finally {
            lock.unlock()
        }
    }

    suspend fun pump(
        input: InputStream,
        onChunk: (TerminalBytes) -> TerminalEvent,
    ) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        try {
            while (!closed.get()) {
                // The blocking read runs on the dispatcher; -1 ends the loop, and a read of 0
                // bytes emits nothing.
                val read = withContext(dispatcher) { input.read(buffer) }
                if (read < 0) break
                if (read > 0) {
                    // The buffer is reused by the next read, so its bytes are copied first; a
                    // 10-byte read emits a 10-byte array.
                    val chunk = buffer.copyOf(read)
                    inputChannel.emit(onChunk(TerminalBytes(chunk.copyOf())))
                }
            }
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            // An error after close is dropped, so it cannot replace the normal-close result that
            // close is about to record.
            if (!closed.get()) {
                fail(SessionFailure(
                    identity = identity,
                    message = t.message,
                    cause = t,
                ))
            }
        }
    }

    suspend fun write(input: TerminalBytes): StreamResult {
        if (closed.get()) {
            return StreamResult.Closed(
                SessionFailure(
                    identity = identity,
                    message = "libsu shell session is closed",
                    cause = null,
                )
            )
        }

        // runCatching also catches cancellation, so onFailure rethrows it instead of turning it
        // into Closed.
        return runCatching {
            // Suspends until stdoutChannel holds a stream; if the session has ended, await throws
            // and the write returns Closed with that message.
            val targetStream = stdoutChannel.await()
            withContext(dispatcher) {
                targetStream.write(input.data)
                targetStream.flush()
            }
        }.fold(
            onSuccess = { StreamResult.Ack },
            onFailure = { throwable ->
                if (throwable is CancellationException) throw throwable
                StreamResult.Closed(
                    SessionFailure(
                        identity = identity,
                        message = throwable.message,
                        cause = throwable,
                    )
                )
            },
        )
    }

    suspend fun close() {
        // Only the first close proceeds; a later one, such as after a failure, still shuts the stream.
        if (!closed.compareAndSet(false, true)) {
            withContext(dispatcher) {
                outputStream?.close()
            }
            return
        }

        // A write waiting on the stream fails with this message instead of waiting forever.
        if (!stdoutChannel.isCompleted) {
            stdoutChannel.completeExceptionally(
                IllegalStateException("libsu shell session is closed", null)
            )
        }
        exitLatch.countDown()
        withContext(dispatcher) {
            outputStream?.close()
        }
        // Records null in stderrChannel so awaitExit reports a normal close, unless a failure got
        // there first.
        fail(null)
    }

    fun fail(error: SessionFailure?) {
        val message = error?.message ?: "libsu shell session is closed"
        val cause = error?.cause

        if (!stdoutChannel.isCompleted) {
            stdoutChannel.completeExceptionally(
                IllegalStateException(message, cause),
            )
        }
        // Only the first completion counts: a later fail returns here and keeps the first result,
        // with stdoutChannel already failed either way.
        if (!stderrChannel.complete(error)) return

        closed.set(true)
        exitLatch.countDown()
        scope.cancel()
    }

    private companion object {
        const val CHANNEL_CAPACITY = 64
    }
}
