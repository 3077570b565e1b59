package com.elsalix.okia.message

import kotlinx.serialization.Serializable
import unnamed.TokenUsage
import unnamed.UsageSerializer

/** One message of a conversation. */
@Serializable
sealed interface Message {
    @Serializable
    data class User(val content: List<Part>) : Message

    @Serializable
    data class Assistant(
        val content: List<Part>,
        val stopReason: StopReason = StopReason.EndTurn,
        val usage: @Serializable(with = UsageSerializer::class) TokenUsage? = null,
    ) : Message

    @Serializable
    data class ToolResult(val callId: String, val toolName: String, val outcome: ToolOutcome) : Message
}

@Serializable
sealed interface Part

@Serializable
data class TextPart(val text: String) : Part

/** Base64 image data. */
@Serializable
data class ImagePart(val data: String, val mimeType: String) : Part

/** [signature] is what Anthropic Messages needs to take the thinking back in a later request. */
@Serializable
data class ReasoningPart(val text: String, val signature: String? = null) : Part

@Serializable
data class ToolUsePart(val call: ToolCall) : Part

@Serializable
data class ToolCall(val id: String, val name: String, val arguments: String) {
    fun previewArguments(max: Int): String = if (arguments.length <= max) arguments else arguments.take(max) + "…"
}

@Serializable
sealed interface ToolOutcome {
    @Serializable
    data class Text(val text: String) : ToolOutcome
    @Serializable
    data class Error(val output: String?, val error: String) : ToolOutcome
}

@Serializable
enum class StopReason { EndTurn, MaxTokens, ToolUse, Other }

enum class ThinkingLevel(@JvmField val key: String) {
    OFF("off"), LOW("low"), MEDIUM("medium"), HIGH("high"), XHIGH("xhigh");

    companion object {
        @JvmField val DEFAULT = MEDIUM
        @JvmField val VALUES: List<ThinkingLevel> = entries
    }
}
