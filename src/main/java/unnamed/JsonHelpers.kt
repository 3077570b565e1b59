package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/** The text as a JSON object; an empty one when it is not. */
fun parseJsonObject(text: String): JsonObject = try {
    Json.parseToJsonElement(text) as? JsonObject ?: JsonObject(emptyMap())
} catch (e: SerializationException) {
    JsonObject(emptyMap())
}

fun jsonArray(obj: JsonObject, key: String): JsonArray = obj[key] as? JsonArray ?: JsonArray(emptyList())

fun jsonObjects(array: JsonArray): List<JsonObject> = array.filterIsInstance<JsonObject>()

/** The string at [key]; "" when missing or not a string. */
fun jsonString(obj: JsonObject, key: String): String =
    (obj[key] as? JsonPrimitive)?.takeIf { it.isString }?.content.orEmpty()

fun jsonBoolean(obj: JsonObject, key: String, default: Boolean): Boolean =
    (obj[key] as? JsonPrimitive)?.booleanOrNull ?: default

fun toJsonStringArray(items: List<String>): JsonArray = JsonArray(items.map { JsonPrimitive(it) })
