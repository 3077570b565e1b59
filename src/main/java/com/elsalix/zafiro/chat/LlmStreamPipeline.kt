/*
 * Runs one streaming LLM turn and forwards every streamed event to the caller's emitter, while two
 * shared flags record whether an error or terminal event has gone out. After the stream returns or
 * throws, execute checks those flags and adds at most one ErrorEvent of its own, and only when no
 * ErrorEvent has already been sent. That happens for a thrown exception, a Failed result, or a
 * stream that ended without a terminal event and without Completed. Cancellation is rethrown
 * untouched. On every exit, the busy state is cleared and the accessibility overlay is hidden.
 */
package com.elsalix.zafiro.chat

import com.elsalix.logging.Level
import com.elsalix.logging.Logger as Logger3
import com.elsalix.okia.message.ImagePart
import com.elsalix.okia.message.Message
import com.elsalix.okia.LlmClient
import com.elsalix.xposed.api.util.LockState
import com.elsalix.zafiro.chat.agentic.accessibility.AccessibilityController
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import unnamed.Completed
import unnamed.ErrorEvent
import unnamed.Failed
import unnamed.FinishEvent
import unnamed.StreamEmitter
import unnamed.StreamEvent
import unnamed.TurnOptions
import unnamed.TurnResult
import unnamed.getExceptionName
import unnamed.toErrorCode
import unnamed.toLlmErrorCode

/**
 * LLM 流式会话流水线。
 * 执行期间通过状态流标记忙碌，并记录每轮日志。
 */
class LlmStreamPipeline {
    private var timeoutMs: Long = 0L

    private var cancelled: Boolean = false

    /**
     * True only while execute runs; the finally block resets it even on exceptions or
     * cancellation.
     */
    private val _busyFlow = MutableStateFlow(false)

    private var cachedDeadline: Long? = null

    /**
     * All events pass through here, so the flags reflect what the emitter was asked to send. An
     * ErrorEvent sets both flags and a FinishEvent sets only finished. Both flags are set before
     * emit, so they are already recorded if emit throws.
     */
    private suspend fun emitEvent(
        errored: Ref.BooleanRef,
        finished: Ref.BooleanRef,
        emitter: StreamEmitter,
        event: StreamEvent
    ) {
        if (event is ErrorEvent) errored.element = true
        if (event is ErrorEvent || event is FinishEvent) finished.element = true
        emitter.emit(event)
    }

    suspend fun execute(
        client: LlmClient,
        query: String,
        history: List<Message>,
        systemPrompt: String,
        images: List<ImagePart> = emptyList(),
        emitter: StreamEmitter
    ) {
        _busyFlow.value = true
        val startedAt = System.currentTimeMillis()
        // Ref holders let the streaming lambda and the later checks in this method share the same
        // mutable flags.
        val errored = Ref.BooleanRef()
        val finished = Ref.BooleanRef()
        val eventReceived = Ref.BooleanRef()

        try {
            val isUnlocked = LockState.isUnlocked()
            Logger3.d(
                "appdev_zafiro_LlmStreamPipeline",
                "round started queryLength=${query.length} isUnlocked=$isUnlocked"
            )

            val result: TurnResult? = try {
                client.streamTurn(
                    query = query,
                    history = history,
                    images = images,
                    options = TurnOptions(systemPrompt = systemPrompt)
                ) { event ->
                    eventReceived.element = true
                    emitEvent(errored,finished,emitter, event)
                }
            } catch (e: Throwable) {
                // Coroutine cancellation must propagate, so no error event is emitted for it; the
                // finally block still runs.
                if (e is CancellationException) throw e
                // If the stream already sent an ErrorEvent, the exception is dropped without a
                // second error, and the result becomes null.
                if (!errored.element) {
                    val code = e.toErrorCode()
                    val type = e.getExceptionName()
                    val message = e.message
                    val elapsedMs = System.currentTimeMillis() - startedAt
                    Logger3.log(
                        Level.ERROR,
                        "appdev_zafiro_LlmStreamPipeline",
                        "stream error stage=send code=$code errorType=$type message=$message elapsedMs=$elapsedMs",
                        null
                    )
                    emitEvent(errored,finished,
                        emitter,
                        ErrorEvent(
                            message = e.message?.trim()?.ifEmpty { null },
                            throwable = e,
                            code = e.toErrorCode()
                        )
                    )
                }
                null
            }

            // A Failed result is reported only if nothing errored earlier. For example, a client
            // that streamed an ErrorEvent and then returned Failed produces no extra event.
            if (result is Failed && !errored.element) {
                val reason = result.error
                val elapsedMs = System.currentTimeMillis() - startedAt
                Logger3.log(
                    Level.ERROR,
                    "appdev_zafiro_LlmStreamPipeline",
                    "stream failed by TurnResult code=${reason.code} message=${reason.message} elapsedMs=$elapsedMs",
                    null
                )
                emitEvent(errored,finished,
                    emitter,
                    ErrorEvent(
                        message = reason.message.trim().ifEmpty { null },
                        throwable = reason.cause,
                        code = reason.toLlmErrorCode()
                    )
                )
            }

            // This is a guard for streams that stop with no ErrorEvent or FinishEvent and a
            // non-Completed result, including null. It emits a bare ErrorEvent with null message
            // and code. A Completed result without a FinishEvent passes silently.
            if (!finished.element && result !is Completed) {
                val resultType = result?.let { it::class.simpleName } ?: "null"
                val elapsedMs = System.currentTimeMillis() - startedAt
                Logger3.log(
                    Level.WARN,
                    "appdev_zafiro_LlmStreamPipeline",
                    "stream ended without terminal event, emitting guard error resultType=$resultType elapsedMs=$elapsedMs",
                    null
                )
                emitEvent(errored,finished,
                    emitter,
                    ErrorEvent(
                        message = null,
                        code = null
                    )
                )
            }

            // Every error path above sets errored, so this completion log appears only for rounds
            // with no ErrorEvent at all.
            if (!errored.element) {
                val elapsedMs = System.currentTimeMillis() - startedAt
                Logger3.d("appdev_zafiro_LlmStreamPipeline", "round completed elapsedMs=$elapsedMs")
            }
        } finally {
            _busyFlow.value = false

            /* 重置 Overlay 状态 */
            AccessibilityController.overlayWindow?.let { win ->
                win.visible = false
                // The update is posted to the window's handler so it runs on that handler's thread
                // after visible is cleared.
                win.handler.post { win.requestUpdate() }
            }
        }
    }
}
