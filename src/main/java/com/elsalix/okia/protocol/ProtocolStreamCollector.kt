/*
 * Turns a flow of server-sent events into downstream chunks for one of three wire formats, chosen
 * by openAiState. Each event arrives through emit, which dispatches on that integer to a
 * format-specific method. That method casts the shared parser and accumulator to the types its
 * format needs, so the constructor arguments must match the selected format or the cast throws.
 * Text, reasoning and tool-call chunks go straight to downstream, while usage, model and finish
 * reason are stored in the accumulator. Once an error sets the shared done flag, every later event
 * is ignored.
 */
package com.elsalix.okia.protocol

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import kotlin.jvm.internal.Ref
import unnamed.ProtocolStreamParser
import unnamed.ReasoningDelta
import unnamed.SseEvent
import unnamed.StreamError
import unnamed.TextDelta
import unnamed.TokenUsage

/**
 * Stateful [SseEvent] processor for one protocol SSE stream.
 *
 * Tracks `done` across SSE chunks: a terminal branch (an error frame or a
 * frame that cannot be parsed) sets it so that no further events are emitted.
 *
 * Not thread-safe.
 */
@PublishedApi
internal class ProtocolStreamCollector(
    val done: Ref.BooleanRef,
    val parser: ProtocolStreamParser,
    val accumulator: Any,
    val downstream: FlowCollector<Any?>,
    /** Selects the wire format: 0 = Anthropic Messages, 1 = OpenAI Chat Completions, otherwise OpenAI Responses. */
    val openAiState: Int,
) : FlowCollector<SseEvent> {

    /** Collector for an OpenAI Chat Completions stream. */
    constructor(
        done: Ref.BooleanRef,
        parser: OpenAiWireFormat,
        downstream: FlowCollector<Any?>,
        accumulator: ChatStreamAccumulator,
    ) : this(done, parser, accumulator, downstream, 1)

    /**
     * Each upstream event is handled fully, including any downstream emits, before this returns,
     * so chunks keep their arrival order.
     */
    override suspend fun emit(value: SseEvent) {
        parseChunk(value)
    }

    suspend fun parseChunk(event: SseEvent) {
        // Any value other than 0 or 1 falls through to the Responses parser rather than failing.
        when (openAiState) {
            0 -> parseAnthropic(event)
            1 -> parseOpenAiChat(event)
            else -> parseOpenAiResponses(event)
        }
    }

    private suspend fun parseAnthropic(event: SseEvent) {
        val protocol = parser as AnthropicWireFormat
        val state = accumulator as StreamAccumulator
        val eventType = event.event
        val data = event.data
        try {
            // Checked inside the try, so events after a terminal frame are dropped without
            // reaching the protocol helpers; ping and unknown event types are ignored as well.
            if (done.element) return
            when (eventType) {
                "message_start" -> {
                    protocol.messageStart(data, state)
                }
                "content_block_start" -> {
                    protocol.contentBlockStart(data, state) { e -> downstream.emit(e) }
                }
                "content_block_delta" -> {
                    protocol.contentBlockDelta(data, state) { e -> downstream.emit(e) }
                }
                "content_block_stop" -> {
                    protocol.contentBlockStop(data, state) { e -> downstream.emit(e) }
                }
                "message_delta" -> {
                    protocol.messageDelta(data, state)
                }
                "message_stop" -> {
                    protocol.messageStop(state) { e -> downstream.emit(e) }
                }
                "error" -> {
                    // An error frame emits exactly one StreamError carrying the parsed retryable
                    // flag, then closes the stream via done.
                    val err = protocol.parseError(data)
                    downstream.emit(StreamError(err.cause, err.retryable))
                    done.element = true
                }
                "ping" -> { }
                else -> { }
            }
        } catch (ex: CancellationException) {
            // Cancellation must propagate up the coroutine hierarchy — never
            // swallow it (kotlinx.coroutines contract).
            throw ex
        } catch (ex: SerializationException) {
            // Surface a bad frame as a terminal `StreamError` chunk instead of
            // failing the upstream collector.
            downstream.emit(StreamError(ex, false))
            done.element = true
        } catch (ex: IllegalStateException) {
            downstream.emit(StreamError(ex, false))
            done.element = true
        }
    }

    /**
     * Chat Completions frames carry no event name; everything is read from the JSON body. Unlike
     * the other formats, failures inside emitToolCall are not caught here and propagate to the
     * caller.
     */
    private suspend fun parseOpenAiChat(event: SseEvent) {
        val protocol = parser as OpenAiWireFormat
        val state = accumulator as ChatStreamAccumulator
        val data = event.data
        // The "[DONE]" sentinel is skipped without setting done, so it does not count as an error.
        if (done.element || data == "[DONE]") return

        // A malformed body or a non-object root, such as a bare array, ends the stream with a
        // non-retryable StreamError.
        val root = try {
            protocol.json.parseToJsonElement(data) as? JsonObject
        } catch (ex: SerializationException) {
            downstream.emit(StreamError(ex, false))
            done.element = true
            return
        }
        if (root == null) {
            downstream.emit(StreamError(SerializationException("chunk is not a json object"), false))
            done.element = true
            return
        }

        (root["usage"] as? JsonObject)?.let { u ->
            val prompt = (u["prompt_tokens"] as? JsonPrimitive)?.longOrNull ?: 0L
            val completion = (u["completion_tokens"] as? JsonPrimitive)?.longOrNull ?: 0L
            val details = u["prompt_tokens_details"] as? JsonObject
            val cacheRead = (details?.get("cached_tokens") as? JsonPrimitive)?.longOrNull ?: 0L
            val cacheWrite = (details?.get("cache_write_tokens") as? JsonPrimitive)?.longOrNull ?: 0L
            val reasoning = ((u["completion_tokens_details"] as? JsonObject)
                ?.get("reasoning_tokens") as? JsonPrimitive)?.longOrNull ?: 0L
            // The prompt count is reported net of cache reads and writes, clamped at zero: prompt
            // 100, cached 30, write 10 gives 60. A later usage object replaces the earlier one
            // instead of adding to it.
            state.tokenUsage = TokenUsage(
                (prompt - cacheRead - cacheWrite).coerceAtLeast(0),
                completion,
                cacheRead,
                cacheWrite,
                reasoning,
            )
        }

        (root["model"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotEmpty() }?.let { model ->
            if (state.model == null) {
                // Only the first non-empty model name is kept; later chunks cannot overwrite it.
                state.model = model
            }
        }

        // Only the first choice is read, and a chunk without one stops after usage and model are
        // recorded.
        val choice = (root["choices"] as? JsonArray)?.firstOrNull() as? JsonObject ?: return
        (choice["finish_reason"] as? JsonPrimitive)?.contentOrNull
            ?.takeIf { it.isNotEmpty() }
            ?.let { state.finishReason = it }

        // Each present non-empty field emits its own delta, so a chunk carrying both
        // reasoning_content and reasoning produces two ReasoningDelta chunks.
        val delta = choice["delta"] as? JsonObject ?: return
        (delta["content"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotEmpty() }?.let { downstream.emit(TextDelta(it)) }
        (delta["reasoning_content"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotEmpty() }?.let { downstream.emit(ReasoningDelta(it)) }
        (delta["reasoning"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotEmpty() }?.let { downstream.emit(ReasoningDelta(it)) }
        ((delta["reasoning"] as? JsonObject)?.get("content") as? JsonPrimitive)?.contentOrNull
            ?.takeIf { it.isNotEmpty() }
            ?.let { downstream.emit(ReasoningDelta(it)) }

        // Non-object entries in tool_calls are skipped; each object is forwarded with the
        // accumulator, which holds state across chunks.
        for (call in (delta["tool_calls"] as? JsonArray).orEmpty()) {
            protocol.emitToolCall(call as? JsonObject ?: continue, state) { e -> downstream.emit(e) }
        }
    }

    private suspend fun parseOpenAiResponses(event: SseEvent) {
        val protocol = parser as OpenAiWireFormat
        val state = accumulator as StreamAccumulator
        // Unlike the Anthropic path, the done check sits outside the try. Event names not listed
        // below fall through the when and are ignored.
        if (done.element) return
        val data = event.data
        try {
            when (event.event) {
                "response.output_text.delta" -> protocol.outputTextDelta(data) { e -> downstream.emit(e) }
                "response.reasoning_text.delta" -> protocol.reasoningTextDelta(data) { e -> downstream.emit(e) }
                "response.reasoning_summary_text.delta" -> protocol.reasoningTextDelta(data) { e -> downstream.emit(e) }
                "response.function_call_arguments.delta" -> protocol.functionCallArgumentsDelta(data, state) { e -> downstream.emit(e) }
                "response.function_call_arguments.done" -> protocol.functionCallArgumentsDone(data, state) { e -> downstream.emit(e) }
                "response.output_item.added" -> protocol.responseOutputItemAdded(data, state) { e -> downstream.emit(e) }
                "response.output_item.done" -> protocol.responseOutputItemDone(data, state) { e -> downstream.emit(e) }
                "response.completed" -> protocol.responseCompleted(data, state) { e -> downstream.emit(e) }
                "response.incomplete" -> protocol.responseIncomplete(data, state) { e -> downstream.emit(e) }
                "response.failed" -> {
                    // Both failure events wrap the extracted error text in an
                    // IllegalStateException and end the stream as non-retryable.
                    downstream.emit(
                        StreamError(IllegalStateException("response.failed: ${protocol.responseErrorText(data)}"), false),
                    )
                    done.element = true
                }
                "error" -> {
                    downstream.emit(
                        StreamError(IllegalStateException("responses stream error: ${protocol.responseErrorText(data)}"), false),
                    )
                    done.element = true
                }
            }
        } catch (ex: CancellationException) {
            // Must precede the IllegalStateException catch for the same subclass reason as in the
            // Anthropic parser.
            throw ex
        } catch (ex: SerializationException) {
            // Serialization and state errors thrown by the protocol helpers become a terminal,
            // non-retryable StreamError instead of failing the upstream flow.
            downstream.emit(StreamError(ex, false))
            done.element = true
        } catch (ex: IllegalStateException) {
            downstream.emit(StreamError(ex, false))
            done.element = true
        }
    }
}
