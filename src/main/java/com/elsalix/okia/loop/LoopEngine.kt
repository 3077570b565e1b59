package com.elsalix.okia.loop

import com.elsalix.okia.conversation.LiveState
import com.elsalix.okia.message.ImagePart
import com.elsalix.okia.message.Message
import com.elsalix.okia.message.Part
import com.elsalix.okia.message.ReasoningPart
import com.elsalix.okia.message.StopReason
import com.elsalix.okia.message.TextPart
import com.elsalix.okia.message.ToolCall
import com.elsalix.okia.message.ToolOutcome
import com.elsalix.okia.message.ToolUsePart
import com.elsalix.okia.protocol.ChatStreamAccumulator
import com.elsalix.okia.protocol.ProtocolStreamCollector
import com.elsalix.okia.protocol.StreamAccumulator
import com.elsalix.okia.transport.SseEventParser
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.timeout
import unnamed.HttpRequestSpec
import unnamed.HttpTimeouts
import unnamed.OkiaConfig
import unnamed.OkiaHttpTransport
import unnamed.ProtocolStreamParser
import unnamed.ReasoningDelta
import unnamed.RepetitionConfig
import unnamed.SseLine
import unnamed.StreamError
import unnamed.StreamEvent
import unnamed.StreamResponseOk
import unnamed.StreamTerminationReason
import unnamed.TerminationCode
import unnamed.TextDelta
import unnamed.TextResponseOk
import unnamed.ToolDefinition

/** What one request's stream gave. */
internal class StepResult(val accumulator: StreamAccumulator, val text: String, val reasoning: String)

/** One request to the provider and its stream, read to the end. */
internal class LoopEngine(
    private val transport: OkiaHttpTransport,
    private val wire: ProtocolStreamParser,
    private val config: OkiaConfig,
) {
    /** Sends the request, retrying per the config's policy while nothing reached [onEvent]; throws [StreamTerminated]. */
    suspend fun step(
        systemPrompt: String?,
        messages: List<Message>,
        tools: List<ToolDefinition>,
        onEvent: suspend (StreamEvent) -> Unit,
    ): StepResult {
        val body = wire.buildBody(config.model, config.maxTokens, systemPrompt, messages, tools, config.thinkingLevel)
        val headers = LinkedHashMap<String, String>()
        headers.putAll(wire.headers(config.apiKey))
        headers["Accept"] = "text/event-stream"
        @Suppress("UNCHECKED_CAST")
        headers.putAll(config.headers as Map<String, String>)
        val request = HttpRequestSpec(config.endpoint, "POST", body, headers, HttpTimeouts(60_000L, 30_000L, 0L))
        var attempt = 1
        while (true) {
            val emitted = Ref.BooleanRef()
            try {
                return once(request) { event -> emitted.element = true; onEvent(event) }
            } catch (e: RetryableFailure) {
                if (emitted.element || attempt >= config.retryPolicy.maxAttempts) throw StreamTerminated(e.reason)
                val wait = config.retryPolicy.baseDelayMillis shl (attempt - 1)
                attempt++
                onEvent(unnamed.RetryScheduled(attempt, config.retryPolicy.maxAttempts, wait, e.reason.message))
                delay(wait)
            }
        }
    }

    private suspend fun once(request: HttpRequestSpec, onEvent: suspend (StreamEvent) -> Unit): StepResult {
        val response = try {
            transport.executeRequest(request)
        } catch (e: IOException) {
            throw RetryableFailure(StreamTerminationReason(TerminationCode.Transport, e.message ?: e.toString(), e))
        }
        if (response is TextResponseOk) {
            val reason = httpFailure(response.statusCode, response.text)
            if (response.statusCode == 429 || response.statusCode >= 500) throw RetryableFailure(reason)
            throw StreamTerminated(reason)
        }
        @Suppress("UNCHECKED_CAST")
        val lines = (response as StreamResponseOk).lines as Flow<SseLine>
        val accumulator = if (wire.collectorState == 1) ChatStreamAccumulator() else StreamAccumulator()
        val text = StringBuilder()
        val reasoning = StringBuilder()
        val downstream = FlowCollector<Any?> { chunk ->
            when (chunk) {
                is StreamError -> {
                    val reason = StreamTerminationReason(
                        if (chunk.retryable) TerminationCode.Overloaded else TerminationCode.Parse,
                        chunk.cause.message ?: chunk.cause.toString(), chunk.cause,
                    )
                    throw if (chunk.retryable) RetryableFailure(reason) else StreamTerminated(reason)
                }
                is TextDelta -> {
                    text.append(chunk.text)
                    config.settings?.let { if (repeats(text, it)) throw StreamRepetition }
                    onEvent(chunk)
                }
                is ReasoningDelta -> { reasoning.append(chunk.text); onEvent(chunk) }
                is StreamEvent -> onEvent(chunk)
            }
        }
        val collector = ProtocolStreamCollector(Ref.BooleanRef(), wire, accumulator, downstream, wire.collectorState)
        val idle = (config.idleTimeoutSeconds ?: DEFAULT_IDLE_SECONDS).seconds
        try {
            @OptIn(FlowPreview::class)
            SseEventParser.parse(lines.timeout(idle)).collect(collector)
        } catch (e: StreamRepetition) {
            throw StreamTerminated(StreamTerminationReason(TerminationCode.Repetition, "the reply repeats itself"))
        } catch (e: TimeoutCancellationException) {
            throw StreamTerminated(StreamTerminationReason(TerminationCode.IdleTimeout, "no data for $idle", e))
        } catch (e: IOException) {
            throw StreamTerminated(StreamTerminationReason(TerminationCode.Transport, e.message ?: e.toString(), e))
        }
        // A stream cut off before its end (no stop event, no finish reason) lost part of the reply.
        if (!accumulator.completed && accumulator.finishReason == null) {
            throw RetryableFailure(StreamTerminationReason(TerminationCode.Transport, "the stream ended before the reply did"))
        }
        return StepResult(accumulator, text.toString(), reasoning.toString())
    }

    private class RetryableFailure(val reason: StreamTerminationReason) : Exception()

    companion object {
        const val DEFAULT_IDLE_SECONDS = 60L

        /** True when the text ends in one unit of at least minUnit chars repeated maxRepeats times. */
        fun repeats(text: CharSequence, config: RepetitionConfig): Boolean {
            val n = text.length
            val times = config.maxRepeats.coerceAtLeast(2)
            for (unit in config.minUnit.coerceAtLeast(1)..minOf(n / times, MAX_UNIT)) {
                val start = n - unit * times
                if ((0 until unit * (times - 1)).all { text[start + it] == text[start + it + unit] }) return true
            }
            return false
        }

        private const val MAX_UNIT = 200

        fun httpFailure(status: Int, text: String): StreamTerminationReason {
            val code = when (status) {
                401, 403 -> TerminationCode.Auth
                402 -> TerminationCode.Quota
                429 -> TerminationCode.RateLimit
                503, 529 -> TerminationCode.Overloaded
                else -> TerminationCode.Http
            }
            return StreamTerminationReason(code, "HTTP $status: ${text.take(500)}", null, status)
        }
    }
}

/**
 * Runs a turn: requests, tool calls and their results, until the model stops asking for tools. [toolImages] gives the
 * images a call's answer names: they follow the step's results as a user message of images, in the next request.
 */
class ConversationLoop(private val toolImages: suspend (ToolCall, ToolOutcome) -> List<ImagePart> = { _, _ -> emptyList() }) {
    internal suspend fun run(
        transport: OkiaHttpTransport,
        wire: ProtocolStreamParser,
        config: OkiaConfig,
        systemPrompt: String?,
        history: List<Message>,
        registry: unnamed.ToolRegistry?,
        commit: suspend (Message) -> Unit,
        onEvent: suspend (StreamEvent) -> Unit,
    ): unnamed.TurnResult {
        val engine = LoopEngine(transport, wire, config)
        val messages = history.toMutableList()
        val tools = registry?.definitions() ?: emptyList()
        try {
            repeat(MAX_STEPS) {
                val step = engine.step(systemPrompt, messages, tools, onEvent)
                val acc = step.accumulator
                val calls = acc.toolCalls.values.map { ToolCall(it.id, it.name, it.arguments.toString()) }
                val parts = ArrayList<Part>()
                if (step.reasoning.isNotEmpty()) parts.add(ReasoningPart(step.reasoning, acc.reasoningSignature))
                if (step.text.isNotEmpty()) parts.add(TextPart(step.text))
                calls.forEach { parts.add(ToolUsePart(it)) }
                val finish = acc.finishReason.orEmpty()
                val stop = when {
                    finish.contains("length") || finish.contains("max") -> StopReason.MaxTokens
                    calls.isNotEmpty() -> StopReason.ToolUse
                    else -> StopReason.EndTurn
                }
                val assistant = Message.Assistant(parts, stop, acc.tokenUsage)
                messages.add(assistant)
                commit(assistant)
                if (calls.isEmpty() || registry == null) {
                    onEvent(unnamed.FinishEvent(stop, acc.tokenUsage))
                    return unnamed.Completed(LiveState(step.text, step.reasoning))
                }
                val images = ArrayList<Part>()
                for (call in calls) {
                    onEvent(unnamed.ToolCallEvent(call))
                    val outcome = try {
                        registry.execute(call)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        ToolOutcome.Error(null, e.message ?: e.toString())
                    }
                    onEvent(unnamed.ToolCallEvent(call, outcome))
                    val result = Message.ToolResult(call.id, call.name, outcome)
                    messages.add(result)
                    commit(result)
                    images += toolImages(call, outcome)
                }
                if (images.isNotEmpty()) Message.User(images).let { messages.add(it); commit(it) }
            }
            return unnamed.Failed(StreamTerminationReason(TerminationCode.ToolExecutionFailed, "more than $MAX_STEPS steps"))
        } catch (e: StreamTerminated) {
            return unnamed.Failed(e.reason)
        }
    }

    private companion object {
        const val MAX_STEPS = 25
    }
}
