package com.elsalix.okia.message

import unnamed.TokenUsage

/** One message of a conversation. */
sealed interface Message {
    data class User(val content: List<Part>) : Message

    data class Assistant(
        val content: List<Part>,
        val stopReason: StopReason = StopReason.EndTurn,
        val usage: TokenUsage? = null,
    ) : Message

    data class ToolResult(val callId: String, val toolName: String, val outcome: ToolOutcome) : Message
}

sealed interface Part

data class TextPart(val text: String) : Part

/** Base64 image data. */
data class ImagePart(val data: String, val mimeType: String) : Part

/** [signature] is what Anthropic Messages needs to take the thinking back in a later request. */
data class ReasoningPart(val text: String, val signature: String? = null) : Part

data class ToolUsePart(val call: ToolCall) : Part

data class ToolCall(val id: String, val name: String, val arguments: String) {
    fun previewArguments(max: Int): String = if (arguments.length <= max) arguments else arguments.take(max) + "…"
}

sealed interface ToolOutcome {
    data class Text(val text: String) : ToolOutcome
    data class Error(val output: String?, val error: String) : ToolOutcome
}

enum class StopReason { EndTurn, MaxTokens, ToolUse, Other }

enum class ThinkingLevel(@JvmField val key: String) {
    OFF("off"), LOW("low"), MEDIUM("medium"), HIGH("high"), XHIGH("xhigh");

    companion object {
        @JvmField val DEFAULT = MEDIUM
        @JvmField val VALUES: List<ThinkingLevel> = entries
    }
}
