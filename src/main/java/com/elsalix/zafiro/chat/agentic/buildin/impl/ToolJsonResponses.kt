package com.elsalix.zafiro.chat.agentic.buildin.impl

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The JSON answers of the session tools. Errors have the shape the tool-JSON statics of the
 * grab-bag unnamed.ToolJsonResponses give them: {"error":{"code":…,"message":…}}.
 */
object ToolJsonResponses {
    fun error(code: String, message: String): String =
        JsonObject(mapOf("error" to buildErrorWithDefaults(code, message, null, null))).toString()

    fun failure(message: String): String = error("FAILED", message)

    fun invalidRequestToJson(reason: String): String = error("INVALID_REQUEST", reason)

    fun sessionNotFoundToJson(target: String): String = error("SESSION_NOT_FOUND", "Session '$target' not found.")

    fun sessionGoneToJson(target: String): String =
        error("SESSION_CLOSED", "Session '$target' has ended. Open a new session to continue.")

    fun sessionClosed(target: String): String = sessionGoneToJson(target)

    /** The switches of the "tools.builtin" store, {"enabled": {name: on}}; text that does not parse gives none. */
    fun parseEnabledMap(json: String): Map<String, Boolean> =
        ((runCatching { Json.parseToJsonElement(json) }.getOrNull() as? JsonObject)?.get("enabled") as? JsonObject)
            ?.mapNotNull { (name, value) -> (value as? JsonPrimitive)?.booleanOrNull?.let { name to it } }
            ?.toMap() ?: emptyMap()

    fun enabledMapToJson(enabled: Map<String, Boolean>): String =
        JsonObject(mapOf("enabled" to JsonObject(enabled.mapValues { JsonPrimitive(it.value) }))).toString()

    /** code and message first; failure_type and identity only when given. */
    fun buildErrorWithDefaults(code: String, message: String, failureType: String?, identity: String?): JsonObject =
        buildJsonObject {
            put("code", code)
            put("message", message)
            failureType?.let { put("failure_type", JsonPrimitive(it)) }
            identity?.let { put("identity", JsonPrimitive(it)) }
        }
}
