package com.elsalix.libterm.backend.ssh

import com.jcraft.jsch.ChannelShell
import com.jcraft.jsch.Session
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.TerminalBytes as TerminalPacket

/**
 * 封装 JSch 的 `Session` / `ChannelShell`.
 *
 * 写入与释放资源的阻塞 I/O 在 [dispatcher] 上执行.
 */
internal class RealJschSshShellAdapter(
    val session: Session,
    val channel: ChannelShell,
    val outputStream: OutputStream,
    val inputStream: InputStream,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * Set on an error as well as on close, so write refuses further packets once either happens.
     */
    val closed = AtomicBoolean(false)

    // Completed once with the exit cause, or null for a normal exit.
    private val exitSignal = CompletableDeferred<Throwable?>()

    // Set once teardown has started, independently of closed.
    private val released = AtomicBoolean(false)

    fun handleError(e: Throwable?) {
        // Only the first completion counts; later errors are dropped and leave closed untouched.
        if (exitSignal.complete(e)) {
            closed.set(true)
        }
    }

    /** Polls until the adapter or the channel is closed, then returns the exit cause. */
    suspend fun awaitExit(): Throwable? {
        while (!closed.get() && !channel.isClosed) {
            delay(EXIT_POLL_INTERVAL_MS)
        }
        // A channel closed by the remote side ends as a normal exit, unless an error was recorded
        // first.
        if (channel.isClosed) {
            handleError(null)
        }
        return exitSignal.await()
    }

    suspend fun write(packet: TerminalPacket) {
        check(!closed.get()) { "SSH shell adapter is closed" }
        withContext(dispatcher) {
            writePacket(packet)
        }
    }

    /**
     * 以幂等方式释放 channel / session / streams.
     */
    suspend fun close() {
        // Teardown runs once; concurrent or later callers return at once without waiting for it.
        if (!released.compareAndSet(false, true)) return
        closed.set(true)
        withContext(dispatcher) {
            closeResources()
        }
        // Completed after teardown, so awaitExit returns only once resources are released.
        handleError(null)
    }

    private fun closeResources() {
        closeResource { outputStream.close() }

        if (channel.isConnected) {
            closeResource { channel.disconnect() }
        }

        if (session.isConnected) {
            closeResource { session.disconnect() }
        }

        closeResource { inputStream.close() }
    }

    private inline fun closeResource(block: () -> Unit) {
        try {
            block()
        } catch (_: Exception) {
            // Ignore teardown failures.
        }
    }

    val output: Flow<TerminalPacket> = flow { pumpOutput(this) }

    private companion object {
        const val EXIT_POLL_INTERVAL_MS = 50L
    }
}
