/*
 * Wraps a TerminalSession as a public handle that exposes its name, identity and state, plus an
 * output flow from a SessionOutputPipeline built with the given decoder. Command execution and raw
 * writes share one mutex, so they never run at the same time. Closing goes through a callback
 * keyed by session name, and only a successful close calls reset. Reset cancels the pipeline's job
 * and scope, clears its buffer and returns the decoder to an empty text state.
 */
package com.elsalix.libterm.runtime

import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.TerminalSession
import com.elsalix.libterm.SessionState
import com.elsalix.libterm.runtime.internal.SessionOutputPipeline
import com.elsalix.libterm.runtime.internal.executeCommand
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.StreamResult
import unnamed.TerminalBytes

/**
 * 会话句柄。
 * 提供会话输出聚合流输出、收发数据、重置会话缓冲、关闭会话的能力
 */
public class LibTermSession internal constructor(
    private val session: TerminalSession,
    private val closeCallback: suspend (String) -> Boolean,
    decoder: StrippingSessionTerminalOutputDecoder,
) {
    /**
     * Only exec and write take this lock; close and reset do not, so reset can run while a write
     * is in progress.
     */
    private val mutex = Mutex()

    private val pipeline = SessionOutputPipeline(
        session,
        decoder,
    )

    /** 会话唯一标识符 */
    public val sessionName: String = session.sessionName

    public val identity: TerminalIdentity = session.identity

    /**
     * 当前会话状态
     */
    public val state: StateFlow<SessionState> = session.state

    /**
     * 会话聚合输出流
     */
    public val outputFlow: Flow<SessionChunk?> = pipeline.outputFlow

    /**
     * 关闭当前会话。
     */
    public suspend fun close(): LibTermResult<Unit> {
        // A false result from the callback is reported as SessionClosed, and no reset is done.
        return if (closeCallback(sessionName)) {
            reset()
            LibTermResult.Success(Unit)
        } else {
            LibTermResult.Failure(
                LibTermError.SessionClosed(
                    identity = identity,
                    message = "Session is already closed",
                )
            )
        }
    }

    /**
     * 停止输出管线并重置会话缓冲区与解码器状态
     */
    public fun reset() {
        // Reset does not suspend, so it cancels the job and scope without waiting for them to
        // finish.
        pipeline.outputJob.cancel()
        pipeline.scope.cancel()
        // The clear runs under pipeline.lock, so it cannot overlap other code holding that lock.
        synchronized(pipeline.lock) {
            pipeline.buffer.clear()
        }
        val decoder = pipeline.manager
        decoder.charsetDecoder.reset()
        // Dropping held bytes and escape progress makes the next output start decoding from plain
        // text.
        decoder.pendingBytes = ByteArray(0)
        decoder.escapeState = StrippingSessionTerminalOutputDecoder.EscapeState.Text
        decoder.escapeBuffer.setLength(0)
        decoder.escapeByteCount = 0
        decoder.textByteCount = 0
    }

    /**
     * 在会话中执行命令（与写入互斥）
     */
    public suspend fun exec(timeoutMillis: Long, command: String): LibTermResult<String> {
        return mutex.withLock {
            executeCommand(session, command, timeoutMillis)
        }
    }

    /**
     * 向会话写入原始字节（与执行互斥）
     */
    public suspend fun write(bytes: ByteArray): LibTermResult<Unit> {
        return mutex.withLock {
            // The copy keeps later changes to the caller's array out of the data being sent.
            when (val result = session.send(TerminalBytes(bytes.copyOf()))) {
                StreamResult.Ack -> LibTermResult.Success(Unit)
                is StreamResult.Closed -> LibTermResult.Failure(result.exit)
            }
        }
    }
}
