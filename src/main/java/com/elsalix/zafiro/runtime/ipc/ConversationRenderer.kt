package com.elsalix.zafiro.runtime.ipc

import unnamed.ChatTurn
import unnamed.TextPart
import unnamed.ThinkingPart
import unnamed.ToolError
import unnamed.ToolPart

/** What of a turn the host is shown. */
class TurnProjection(val includeThinking: Boolean)

/** A turn as the host shows it: its reply text, its reasoning, its tool calls. */
data class RenderedTurn(
    val content: String,
    val thinking: String?,
    val isThinkingComplete: Boolean,
    val tools: List<ToolItem>,
)

/** Renders the agent's turn for a host that shows it outside the app. */
object ConversationRenderer {
    fun render(conversation: ChatTurn, projection: TurnProjection): RenderedTurn {
        val thoughts = conversation.items.filterIsInstance<ThinkingPart>()
        val tools = conversation.items.filterIsInstance<ToolPart>().map { part ->
            val status = when (part.result) {
                null -> ToolStatus.PROCESSING
                is ToolError -> ToolStatus.FAILURE
                else -> ToolStatus.SUCCESS
            }
            ToolItem(part.call.name, status)
        }
        return RenderedTurn(
            content = conversation.items.filterIsInstance<TextPart>().joinToString("") { it.text },
            thinking = if (projection.includeThinking && thoughts.isNotEmpty()) thoughts.joinToString("\n") { it.text } else null,
            isThinkingComplete = thoughts.all { it.done },
            tools = tools,
        )
    }
}
