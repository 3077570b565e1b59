package com.elsalix.libterm.backend.ssh

import com.elsalix.libterm.TerminalIdentity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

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
     * With no subscriber only the latest 64 chunks are kept; a slow subscriber makes emit suspend
     * the reading job.
     */
    private val outputBuffer = MutableSharedFlow<ByteArray>(replay = 64, extraBufferCapacity = 64)
    override val output: Flow<ByteArray> = outputBuffer.asSharedFlow()

    override suspend fun start(config: TerminalConfig): StartResult = mutex.withLock {
        (startResult ?: run {
            val result = if (closed) {
                StartResult.Failure(BackendStateFailure(5, "SSH backend is closed", null))
            } else {
                try {
                    val adapter = factory.open(sshConfig)
                    this.adapter = adapter
                    job = scope.launch {
                        adapter.output.collect { outputBuffer.emit(it) }
                    }
                    StartResult.Success
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    StartResult.Failure(sshStartFailure(sshConfig, e))
                }
            }
            startResult = result
            result
        })
    }

    override suspend fun send(packet: TerminalPacket): SendResult {
        // Only the lookup is locked; the blocking write runs outside so it cannot hold up close.
        val current = mutex.withLock {
            if (closed) null else adapter
        }
        return try {
            if (current == null) {
                return SendResult.Failed(SshNotStarted(identity, "SSH backend has not been started"))
            }
            current.write(packet)
            SendResult.Success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SendResult.Failed(SshChannelFailed(identity, e.message, e))
        }
    }

    /**
     * Suspends until the shell exits; returns the failure, or null on a normal exit.
     */
    override suspend fun awaitExit(): TerminalFailure? {
        val current = mutex.withLock {
            (startResult as? StartResult.Failure)?.let { return it.reason }
            adapter ?: return BackendStateFailure(5, "SSH backend has not been started", null)
        }
        return try {
            current.awaitExit()?.let { SshChannelFailed(identity, it.message, it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SshChannelFailed(identity, e.message, e)
        }
    }

    override suspend fun close() {
        val current = mutex.withLock {
            if (closed) return
            closed = true
            adapter
        }
        // The read loop blocks inside read and does not see job cancellation, so the adapter is
        // closed first to end its streams.
        current?.close()
        job?.cancel()
    }
}
