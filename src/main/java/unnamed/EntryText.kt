package unnamed

import com.elsalix.okia.message.Message
import com.elsalix.okia.message.TextPart

/** The text of a stored message and the short preview the conversation list shows. */
object EntryText {
    /** The text parts of a user or assistant message, one a line; a tool result has none. */
    fun textOf(message: Message): String = when (message) {
        is Message.User -> message.content
        is Message.Assistant -> message.content
        is Message.ToolResult -> emptyList()
    }.filterIsInstance<TextPart>().joinToString("\n") { it.text }

    /** The preview of [text]: the excerpt with no query. */
    fun preview(text: String): String = MarkdownPreview.buildExcerpt(text, "")
}
