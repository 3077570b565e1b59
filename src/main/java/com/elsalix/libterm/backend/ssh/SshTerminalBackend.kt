/*
 * Implements a terminal backend on top of an SSH shell adapter. `start` opens the adapter once
 * through the factory, caches the outcome and launches output collection in the given scope.
 * `send` and `awaitExit` go through that adapter, and `close` marks the backend closed, closes the
 * adapter and cancels the collection job. The mutex only guards the shared fields; each method
 * copies the adapter out of the lock before doing suspending I/O, so a slow write or exit wait
 * does not hold up other calls.
 */
package com.elsalix.libterm.backend.ssh

import com.elsalix.libterm.TerminalIdentity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.BackendStartResult as StartResult
import unnamed.NotRunning
import unnamed.SshChannelFailed
import unnamed.SshConnectionSpec as SshConfig
import unnamed.StartupFailed
import unnamed.StreamResult as SendResult
import unnamed.TerminalBackend
import unnamed.TerminalBytes as TerminalPacket
import unnamed.TerminalError as TerminalFailure
import unnamed.TerminalEvent
import unnamed.TerminalOpenOptions as TerminalConfig

/**
 * 基于 JSch Shell 适配器的 [TerminalBackend].
 *
 * @param sshConfig 打开 SSH shell 所用的配置.
 * @param scope Terminal-owned coroutine scope. The output job is cancelled on [close].
 */
class SshTerminalBackend(
    private val sshConfig: SshConfig,
    private val scope: CoroutineScope,
) : TerminalBackend {
    override val identity: TerminalIdentity = TerminalIdentity.Ssh

    private val mutex = Mutex()               // guards adapter / start result / closed state
    private val factory = JschSshShellAdapterFactory()
    private var adapter: RealJschSshShellAdapter? = null
    private var job: Job? = null
    private var startResult: StartResult? = null
    private var closed = false

    /**
     * Output chunks go into this buffer. A collector that subscribes late still receives up to the
     * last 64 chunks, and 64 more can be buffered before an emit has to wait.
     */
    internal val outputBuffer = MutableSharedFlow<ByteArray>(replay = 64, extraBufferCapacity = 64)
    override val outputFlow: Flow<TerminalEvent> = outputBuffer.asSharedFlow().map { TerminalEvent(it) }

    override suspend fun start(config: TerminalConfig): StartResult = mutex.withLock {
        (startResult ?: run {
            // Starting after close gives a Failed result, and that result is cached too.
            val result = if (closed) {
                StartResult.Failed(StartupFailed(identity, "SSH backend is closed", null))
            } else {
                try {
                    val adapter = factory.open(sshConfig)
                    this.adapter = adapter
                    job = scope.launch { collectOutput(adapter) }
                    StartResult.Started
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    StartResult.Failed(sshStartFailure(sshConfig, e))
                }
            }
            startResult = result
            result
        })
    }

    override suspend fun send(packet: TerminalPacket): SendResult {
        val current = mutex.withLock {
            if (closed) null else adapter
        }
        return try {
            // The adapter is null if the backend was never started, failed to start, or has been
            // closed.
            if (current == null) {
                return SendResult.Closed(NotRunning(identity, "SSH backend has not been started"))
            }
            current.write(packet)
            SendResult.Ack
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // This also covers the adapter's own closed check in `write`, which throws once the
            // adapter has closed.
            SendResult.Closed(SshChannelFailed(0, e.message, e))
        }
    }

    /**
     * Suspends until the shell exits; returns the failure, or null on a normal exit.
     */
    override suspend fun awaitExit(): TerminalFailure? {
        val current = mutex.withLock {
            (startResult as? StartResult.Failed)?.let { return it.error }
            adapter ?: return StartupFailed(identity, "SSH backend has not been started", null)
        }
        return try {
            // The adapter gives null for a normal exit, so a normal exit also returns null here.
            current.awaitExit()?.let { SshChannelFailed(0, it.message, it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SshChannelFailed(0, e.message, e)
        }
    }

    override suspend fun close() {
        val current = mutex.withLock {
            if (closed) return
            closed = true
            adapter
        }
        // The adapter is closed outside the lock, and the output job is cancelled only after its
        // resources are released.
        current?.close()
        job?.cancel()
    }
}
