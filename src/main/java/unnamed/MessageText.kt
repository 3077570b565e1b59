package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The plain text of a stored message. */
object MessageText {
    /** Every `text` string of the message, in order, one a line. */
    fun plainText(content: JsonElement): String = buildList { collect(content, this) }.joinToString("\n")

    private fun collect(element: JsonElement, out: MutableList<String>) {
        when (element) {
            is JsonObject -> element.forEach { (key, value) ->
                if (key == "text" && value is JsonPrimitive && value.isString) out += value.content else collect(value, out)
            }
            is JsonArray -> element.forEach { collect(it, out) }
            else -> {}
        }
    }
}
