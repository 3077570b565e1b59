package com.elsalix.okia.protocol

import com.elsalix.okia.message.ImagePart
import com.elsalix.okia.message.Message
import com.elsalix.okia.message.ReasoningPart
import com.elsalix.okia.message.TextPart
import com.elsalix.okia.message.ThinkingLevel
import com.elsalix.okia.message.ToolOutcome
import com.elsalix.okia.message.ToolUsePart
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import unnamed.PartialToolCall
import unnamed.ProtocolStreamParser
import unnamed.ReasoningDelta
import unnamed.TextDelta
import unnamed.TokenUsage
import unnamed.ToolCallDelta
import unnamed.ToolDefinition

/** What one stream has told so far, besides the deltas it emitted. */
open class StreamAccumulator {
    var model: String? = null
    var finishReason: String? = null
    var tokenUsage: TokenUsage? = null
    var completed = false
    var reasoningSignature: String? = null
    /** Tool calls by their index in the stream. */
    val toolCalls = sortedMapOf<Int, PartialToolCall>()
    /** Responses item id -> output index. */
    val itemIndex = HashMap<String, Int>()
}

class ChatStreamAccumulator : StreamAccumulator()

/** The JSON field that carries the token limit in a Chat Completions request. */
enum class MaxTokensField(val key: String) { MaxTokens("max_tokens"), MaxCompletionTokens("max_completion_tokens") }

class StreamFrameError(val cause: Exception, val retryable: Boolean)

private fun JsonElement?.str(): String? = (this as? JsonPrimitive)?.contentOrNull
private fun JsonElement?.long(): Long = (this as? JsonPrimitive)?.longOrNull ?: 0L
private fun JsonElement?.obj(): JsonObject? = this as? JsonObject

internal fun parseObject(json: Json, data: String): JsonObject =
    json.parseToJsonElement(data) as? JsonObject ?: throw SerializationException("frame is not a json object")

private fun toolResultText(outcome: ToolOutcome): String = when (outcome) {
    is ToolOutcome.Text -> outcome.text
    is ToolOutcome.Error -> listOfNotNull(outcome.output, "Error: ${outcome.error}").joinToString("\n")
}

private fun budgetTokens(level: ThinkingLevel) = when (level) {
    ThinkingLevel.OFF -> 0
    ThinkingLevel.LOW -> 1024
    ThinkingLevel.MEDIUM -> 4096
    ThinkingLevel.HIGH -> 16384
    ThinkingLevel.XHIGH -> 32768
}

private fun textOf(message: Message.User) = message.content.filterIsInstance<TextPart>().joinToString("\n") { it.text }

/** Anthropic Messages. */
class AnthropicWireFormat(val json: Json = Json { ignoreUnknownKeys = true }) : ProtocolStreamParser {
    override val collectorState = 0

    override fun headers(apiKey: String) = mapOf("x-api-key" to apiKey, "anthropic-version" to "2023-06-01")

    override fun buildBody(
        model: String, maxTokens: Int, systemPrompt: String?, messages: List<Message>, tools: List<ToolDefinition>,
        thinking: ThinkingLevel?,
    ): String = buildJsonObject {
        put("model", model)
        put("max_tokens", maxTokens)
        put("stream", true)
        if (!systemPrompt.isNullOrEmpty()) put("system", systemPrompt)
        // The thinking budget stays below the token limit, which it counts against.
        if (thinking != null && thinking != ThinkingLevel.OFF && maxTokens > 1024) putJsonObject("thinking") {
            put("type", "enabled")
            put("budget_tokens", minOf(budgetTokens(thinking), maxTokens - 1).coerceAtLeast(1024))
        }
        putJsonArray("messages") {
            for (m in messages) add(buildJsonObject {
                when (m) {
                    is Message.User -> {
                        put("role", "user")
                        putJsonArray("content") {
                            for (p in m.content) when (p) {
                                is TextPart -> add(buildJsonObject { put("type", "text"); put("text", p.text) })
                                is ImagePart -> add(buildJsonObject {
                                    put("type", "image")
                                    putJsonObject("source") { put("type", "base64"); put("media_type", p.mimeType); put("data", p.data) }
                                })
                                else -> {}
                            }
                        }
                    }
                    is Message.Assistant -> {
                        put("role", "assistant")
                        putJsonArray("content") {
                            for (p in m.content) when (p) {
                                // Only signed thinking can be sent back.
                                is ReasoningPart -> if (p.signature != null) add(buildJsonObject {
                                    put("type", "thinking"); put("thinking", p.text); put("signature", p.signature)
                                })
                                is TextPart -> add(buildJsonObject { put("type", "text"); put("text", p.text) })
                                is ToolUsePart -> add(buildJsonObject {
                                    put("type", "tool_use"); put("id", p.call.id); put("name", p.call.name)
                                    put("input", runCatching { json.parseToJsonElement(p.call.arguments.ifBlank { "{}" }) }
                                        .getOrDefault(JsonObject(emptyMap())))
                                })
                                else -> {}
                            }
                        }
                    }
                    is Message.ToolResult -> {
                        put("role", "user")
                        putJsonArray("content") {
                            add(buildJsonObject {
                                put("type", "tool_result"); put("tool_use_id", m.callId)
                                put("content", toolResultText(m.outcome))
                                if (m.outcome is ToolOutcome.Error) put("is_error", true)
                            })
                        }
                    }
                }
            })
        }
        if (tools.isNotEmpty()) putJsonArray("tools") {
            for (t in tools) add(buildJsonObject { put("name", t.name); put("description", t.description); put("input_schema", t.parameters) })
        }
    }.toString()

    fun messageStart(data: String, state: StreamAccumulator) {
        val message = parseObject(json, data)["message"].obj() ?: return
        message["model"].str()?.let { if (state.model == null) state.model = it }
        message["usage"].obj()?.let { state.tokenUsage = usage(it, state.tokenUsage) }
    }

    suspend fun contentBlockStart(data: String, state: StreamAccumulator, emit: suspend (Any?) -> Unit) {
        val root = parseObject(json, data)
        val block = root["content_block"].obj() ?: return
        if (block["type"].str() == "tool_use") {
            val index = root["index"].long().toInt()
            val partial = PartialToolCall(block["id"].str() ?: "", block["name"].str() ?: "")
            state.toolCalls[index] = partial
            emit(ToolCallDelta(index, "", partial))
        }
    }

    suspend fun contentBlockDelta(data: String, state: StreamAccumulator, emit: suspend (Any?) -> Unit) {
        val root = parseObject(json, data)
        val delta = root["delta"].obj() ?: return
        when (delta["type"].str()) {
            "text_delta" -> delta["text"].str()?.takeIf { it.isNotEmpty() }?.let { emit(TextDelta(it)) }
            "thinking_delta" -> delta["thinking"].str()?.takeIf { it.isNotEmpty() }?.let { emit(ReasoningDelta(it)) }
            "signature_delta" -> delta["signature"].str()?.let { state.reasoningSignature = (state.reasoningSignature ?: "") + it }
            "input_json_delta" -> {
                val index = root["index"].long().toInt()
                val partial = state.toolCalls[index] ?: throw IllegalStateException("input_json_delta for unknown block $index")
                val piece = delta["partial_json"].str() ?: ""
                partial.arguments.append(piece)
                emit(ToolCallDelta(index, piece, partial))
            }
        }
    }

    suspend fun contentBlockStop(data: String, state: StreamAccumulator, emit: suspend (Any?) -> Unit) {
        parseObject(json, data)
    }

    fun messageDelta(data: String, state: StreamAccumulator) {
        val root = parseObject(json, data)
        root["delta"].obj()?.get("stop_reason").str()?.let { state.finishReason = it }
        root["usage"].obj()?.let { state.tokenUsage = usage(it, state.tokenUsage) }
    }

    suspend fun messageStop(state: StreamAccumulator, emit: suspend (Any?) -> Unit) {
        state.completed = true
    }

    fun parseError(data: String): StreamFrameError {
        val error = runCatching { parseObject(json, data)["error"].obj() }.getOrNull()
        val type = error?.get("type").str() ?: "error"
        val message = error?.get("message").str() ?: data
        // Overload, rate limit and server errors may pass on a later try.
        val retryable = type == "overloaded_error" || type == "rate_limit_error" || type == "api_error"
        return StreamFrameError(IllegalStateException("$type: $message"), retryable)
    }

    private fun usage(u: JsonObject, previous: TokenUsage?): TokenUsage {
        val p = previous ?: TokenUsage(0, 0, 0, 0, 0)
        return TokenUsage(
            u["input_tokens"]?.long() ?: p.inputTokens,
            u["output_tokens"]?.long() ?: p.outputTokens,
            u["cache_read_input_tokens"]?.long() ?: p.cacheReadTokens,
            u["cache_creation_input_tokens"]?.long() ?: p.cacheWriteTokens,
            p.reasoningTokens,
        )
    }
}

/** OpenAI Chat Completions ([responses] false) or OpenAI Responses ([responses] true). */
class OpenAiWireFormat(
    val responses: Boolean = false,
    val maxTokensField: MaxTokensField = MaxTokensField.MaxTokens,
    val json: Json = Json { ignoreUnknownKeys = true },
) : ProtocolStreamParser {
    override val collectorState = if (responses) 2 else 1

    override fun headers(apiKey: String) = mapOf("Authorization" to "Bearer $apiKey")

    override fun buildBody(
        model: String, maxTokens: Int, systemPrompt: String?, messages: List<Message>, tools: List<ToolDefinition>,
        thinking: ThinkingLevel?,
    ): String = if (responses) responsesBody(model, maxTokens, systemPrompt, messages, tools, thinking)
    else chatBody(model, maxTokens, systemPrompt, messages, tools, thinking)

    private fun chatBody(
        model: String, maxTokens: Int, systemPrompt: String?, messages: List<Message>, tools: List<ToolDefinition>,
        thinking: ThinkingLevel?,
    ) =
        buildJsonObject {
            put("model", model)
            put(maxTokensField.key, maxTokens)
            if (thinking != null && thinking != ThinkingLevel.OFF) put("reasoning_effort", thinking.key)
            put("stream", true)
            putJsonObject("stream_options") { put("include_usage", true) }
            putJsonArray("messages") {
                if (!systemPrompt.isNullOrEmpty()) add(buildJsonObject { put("role", "system"); put("content", systemPrompt) })
                for (m in messages) when (m) {
                    is Message.User -> add(buildJsonObject {
                        put("role", "user")
                        val images = m.content.filterIsInstance<ImagePart>()
                        if (images.isEmpty()) put("content", textOf(m)) else putJsonArray("content") {
                            if (textOf(m).isNotEmpty()) add(buildJsonObject { put("type", "text"); put("text", textOf(m)) })
                            for (i in images) add(buildJsonObject {
                                put("type", "image_url")
                                putJsonObject("image_url") { put("url", "data:${i.mimeType};base64,${i.data}") }
                            })
                        }
                    })
                    is Message.Assistant -> add(buildJsonObject {
                        put("role", "assistant")
                        put("content", m.content.filterIsInstance<TextPart>().joinToString("") { it.text })
                        val calls = m.content.filterIsInstance<ToolUsePart>()
                        if (calls.isNotEmpty()) putJsonArray("tool_calls") {
                            for (c in calls) add(buildJsonObject {
                                put("id", c.call.id); put("type", "function")
                                putJsonObject("function") { put("name", c.call.name); put("arguments", c.call.arguments) }
                            })
                        }
                    })
                    is Message.ToolResult -> add(buildJsonObject {
                        put("role", "tool"); put("tool_call_id", m.callId); put("content", toolResultText(m.outcome))
                    })
                }
            }
            if (tools.isNotEmpty()) putJsonArray("tools") {
                for (t in tools) add(buildJsonObject {
                    put("type", "function")
                    putJsonObject("function") { put("name", t.name); put("description", t.description); put("parameters", t.parameters) }
                })
            }
        }.toString()

    private fun responsesBody(
        model: String, maxTokens: Int, systemPrompt: String?, messages: List<Message>, tools: List<ToolDefinition>,
        thinking: ThinkingLevel?,
    ) =
        buildJsonObject {
            put("model", model)
            put("max_output_tokens", maxTokens)
            if (thinking != null && thinking != ThinkingLevel.OFF) putJsonObject("reasoning") {
                put("effort", thinking.key); put("summary", "auto")
            }
            put("stream", true)
            if (!systemPrompt.isNullOrEmpty()) put("instructions", systemPrompt)
            putJsonArray("input") {
                for (m in messages) when (m) {
                    is Message.User -> add(buildJsonObject {
                        put("role", "user")
                        putJsonArray("content") {
                            for (p in m.content) when (p) {
                                is TextPart -> add(buildJsonObject { put("type", "input_text"); put("text", p.text) })
                                is ImagePart -> add(buildJsonObject {
                                    put("type", "input_image"); put("image_url", "data:${p.mimeType};base64,${p.data}")
                                })
                                else -> {}
                            }
                        }
                    })
                    is Message.Assistant -> for (p in m.content) when (p) {
                        is TextPart -> add(buildJsonObject {
                            put("role", "assistant")
                            putJsonArray("content") { add(buildJsonObject { put("type", "output_text"); put("text", p.text) }) }
                        })
                        is ToolUsePart -> add(buildJsonObject {
                            put("type", "function_call"); put("call_id", p.call.id); put("name", p.call.name)
                            put("arguments", p.call.arguments)
                        })
                        else -> {}
                    }
                    is Message.ToolResult -> add(buildJsonObject {
                        put("type", "function_call_output"); put("call_id", m.callId); put("output", toolResultText(m.outcome))
                    })
                }
            }
            if (tools.isNotEmpty()) putJsonArray("tools") {
                for (t in tools) add(buildJsonObject {
                    put("type", "function"); put("name", t.name); put("description", t.description); put("parameters", t.parameters)
                })
            }
        }.toString()

    // ── Chat Completions ──

    suspend fun emitToolCall(call: JsonObject, state: StreamAccumulator, emit: suspend (Any?) -> Unit) {
        val index = (call["index"] as? JsonPrimitive)?.intOrNull ?: 0
        val function = call["function"].obj()
        val partial = state.toolCalls.getOrPut(index) { PartialToolCall("", "") }
        call["id"].str()?.takeIf { it.isNotEmpty() }?.let { partial.id = it }
        function?.get("name").str()?.takeIf { it.isNotEmpty() }?.let { partial.name = it }
        val piece = function?.get("arguments").str() ?: ""
        partial.arguments.append(piece)
        emit(ToolCallDelta(index, piece, partial))
    }

    // ── Responses ──

    suspend fun outputTextDelta(data: String, emit: suspend (Any?) -> Unit) {
        parseObject(json, data)["delta"].str()?.takeIf { it.isNotEmpty() }?.let { emit(TextDelta(it)) }
    }

    suspend fun reasoningTextDelta(data: String, emit: suspend (Any?) -> Unit) {
        parseObject(json, data)["delta"].str()?.takeIf { it.isNotEmpty() }?.let { emit(ReasoningDelta(it)) }
    }

    suspend fun responseOutputItemAdded(data: String, state: StreamAccumulator, emit: suspend (Any?) -> Unit) {
        val root = parseObject(json, data)
        val item = root["item"].obj() ?: return
        if (item["type"].str() != "function_call") return
        val index = root["output_index"].long().toInt()
        val partial = PartialToolCall(item["call_id"].str() ?: "", item["name"].str() ?: "")
        item["arguments"].str()?.let { partial.arguments.append(it) }
        item["id"].str()?.let { state.itemIndex[it] = index }
        state.toolCalls[index] = partial
        emit(ToolCallDelta(index, partial.arguments.toString(), partial))
    }

    private fun callFor(root: JsonObject, state: StreamAccumulator): Pair<Int, PartialToolCall> {
        val index = root["item_id"].str()?.let { state.itemIndex[it] } ?: root["output_index"].long().toInt()
        val partial = state.toolCalls[index] ?: throw IllegalStateException("arguments for unknown output item $index")
        return index to partial
    }

    suspend fun functionCallArgumentsDelta(data: String, state: StreamAccumulator, emit: suspend (Any?) -> Unit) {
        val root = parseObject(json, data)
        val (index, partial) = callFor(root, state)
        val piece = root["delta"].str() ?: ""
        partial.arguments.append(piece)
        emit(ToolCallDelta(index, piece, partial))
    }

    suspend fun functionCallArgumentsDone(data: String, state: StreamAccumulator, emit: suspend (Any?) -> Unit) {
        val root = parseObject(json, data)
        val (_, partial) = callFor(root, state)
        // The final text is whole; it replaces what the deltas built.
        root["arguments"].str()?.let { partial.arguments.setLength(0); partial.arguments.append(it) }
    }

    suspend fun responseOutputItemDone(data: String, state: StreamAccumulator, emit: suspend (Any?) -> Unit) {
        val root = parseObject(json, data)
        val item = root["item"].obj() ?: return
        if (item["type"].str() != "function_call") return
        val partial = state.toolCalls[root["output_index"].long().toInt()] ?: return
        item["arguments"].str()?.let { partial.arguments.setLength(0); partial.arguments.append(it) }
    }

    suspend fun responseCompleted(data: String, state: StreamAccumulator, emit: suspend (Any?) -> Unit) {
        val response = parseObject(json, data)["response"].obj()
        response?.get("model").str()?.let { if (state.model == null) state.model = it }
        response?.get("usage").obj()?.let { u ->
            val cached = u["input_tokens_details"].obj()?.get("cached_tokens").long()
            state.tokenUsage = TokenUsage(
                (u["input_tokens"].long() - cached).coerceAtLeast(0), u["output_tokens"].long(), cached, 0,
                u["output_tokens_details"].obj()?.get("reasoning_tokens").long(),
            )
        }
        state.finishReason = response?.get("status").str() ?: "completed"
        state.completed = true
    }

    suspend fun responseIncomplete(data: String, state: StreamAccumulator, emit: suspend (Any?) -> Unit) {
        val response = parseObject(json, data)["response"].obj()
        state.finishReason = response?.get("incomplete_details").obj()?.get("reason").str() ?: "incomplete"
        state.completed = true
    }

    fun responseErrorText(data: String): String {
        val root = runCatching { parseObject(json, data) }.getOrNull() ?: return data
        val error = root["response"].obj()?.get("error").obj() ?: root["error"].obj() ?: root
        return error["message"].str() ?: data
    }
}
