package com.elsalix.zafiro.chat.agentic.buildin.impl

import com.elsalix.zafiro.chat.agentic.device.AppInfoProvider
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.FindInstalledAppsArguments

/**
 * The installed-apps tool: the launchable apps one of whose names holds the query, from the app list that
 * [AppInfoProvider]'s cache loads from the package manager.
 */
class FindInstalledAppsBuiltin : BuiltinToolType() {
    override val name: String = "find_installed_apps"

    override val description: String =
        "Find apps installed on the phone by name: those whose name (in any of several languages) contains 'query', " +
            "sorted by name, with their package names. System apps are left out unless include_system is true."

    override val parametersSchema: String = """
        {
          "type": "object",
          "properties": {
            "query": {"type": "string", "description": "A part of the app's name."},
            "limit": {"type": "integer", "description": "How many apps at most, 1 to 20 (default 20)."},
            "include_system": {"type": "boolean", "description": "Whether system apps are included (default false)."}
          },
          "required": ["query"]
        }
    """.trimIndent()

    fun parseArguments(argumentsJson: String): FindInstalledAppsArguments {
        val obj = Json.parseToJsonElement(argumentsJson).jsonObject
        val query = obj["query"]?.jsonPrimitive?.contentOrNull ?: throw IllegalArgumentException("'query' is required.")
        return FindInstalledAppsArguments(
            obj["limit"]?.jsonPrimitive?.intOrNull ?: 20, query, obj["include_system"]?.jsonPrimitive?.booleanOrNull ?: false,
        )
    }

    override suspend fun call(argumentsJson: String): String {
        val args = try {
            parseArguments(argumentsJson)
        } catch (e: IllegalArgumentException) {
            return ToolJsonResponses.invalidRequestToJson(e.message ?: "Invalid arguments.")
        }
        val cache = AppInfoProvider.instance.cache() ?: return ToolJsonResponses.failure("The app list is not available.")
        val apps = cache.search(args.query, args.includeSystem, args.limit).map { app ->
            JsonObject(
                mapOf(
                    "package_name" to JsonPrimitive(app.packageName),
                    "app_name" to JsonPrimitive(app.appName),
                    "system_app" to JsonPrimitive(app.isSystemApp),
                ),
            )
        }
        return JsonObject(mapOf("apps" to JsonArray(apps))).toString()
    }
}
