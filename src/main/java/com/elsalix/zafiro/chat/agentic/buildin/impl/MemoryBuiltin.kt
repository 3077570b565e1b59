package com.elsalix.zafiro.chat.agentic.buildin.impl

import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.MemoryConflict
import unnamed.MemoryEdited

/**
 * The memory tool: adds to, replaces in and removes from the agent's memories (the main memory
 * the settings page edits). An entry to change is found by a part of its text. It is no tool of the
 * built-in tools page: the engine offers it beside them.
 */
class MemoryBuiltin : BuiltinToolType() {
    override val name: String = "memory"

    override val description: String =
        "Manage your long-term memories about the user. action='add' stores 'content'; action='replace' " +
            "replaces the memory containing 'old_text' with 'content'; action='remove' deletes the memory " +
            "containing 'old_text'. 'old_text' must match one memory only."

    override val parametersSchema: String = """
        {
          "type": "object",
          "properties": {
            "action": {"type": "string", "enum": ["add", "replace", "remove"]},
            "content": {"type": "string", "description": "The memory to add, or the new text for 'replace'."},
            "old_text": {"type": "string", "description": "A unique part of the memory to replace or remove."}
          },
          "required": ["action"]
        }
    """.trimIndent()

    fun parseArguments(argumentsJson: String): MemoryBuiltinArgs {
        val obj = Json.parseToJsonElement(argumentsJson).jsonObject
        fun str(key: String) = obj[key]?.jsonPrimitive?.contentOrNull
        val action = when (str("action")?.trim()?.lowercase()) {
            "add" -> `MemoryBuiltin$Action`.ADD
            "replace" -> `MemoryBuiltin$Action`.REPLACE
            "remove" -> `MemoryBuiltin$Action`.REMOVE
            else -> throw IllegalArgumentException("action must be 'add', 'replace' or 'remove'")
        }
        return MemoryBuiltinArgs(action, str("content"), str("old_text"))
    }

    /** Runs one tool call from its arguments JSON. */
    override suspend fun call(argumentsJson: String): String {
        val args = try {
            parseArguments(argumentsJson)
        } catch (e: IllegalArgumentException) {
            return ToolJsonResponses.invalidRequestToJson(e.message ?: "Invalid arguments.")
        }
        return execute(args)
    }

    suspend fun execute(args: MemoryBuiltinArgs): String {
        val memory = SettingsRepository.memoryApi
        val content = args.content?.trim()?.takeIf { it.isNotEmpty() }
        val oldText = args.oldText?.trim()?.takeIf { it.isNotEmpty() }
        val outcome = when (args.action) {
            `MemoryBuiltin$Action`.ADD -> {
                content ?: return ToolJsonResponses.invalidRequestToJson("action='add' requires 'content'.")
                memory.addMemory(content)
                return answer("added")
            }
            `MemoryBuiltin$Action`.REPLACE -> {
                if (oldText == null || content == null) {
                    return ToolJsonResponses.invalidRequestToJson("action='replace' requires 'old_text' and 'content'.")
                }
                memory.replaceByText(oldText, content)
            }
            `MemoryBuiltin$Action`.REMOVE -> {
                oldText ?: return ToolJsonResponses.invalidRequestToJson("action='remove' requires 'old_text'.")
                memory.removeByText(oldText)
            }
        }
        return when (outcome) {
            is MemoryEdited -> answer(if (args.action == `MemoryBuiltin$Action`.REPLACE) "replaced" else "removed", outcome.indices.size)
            is MemoryConflict -> JsonObject(
                mapOf(
                    "error" to ToolJsonResponses.buildErrorWithDefaults(
                        "AMBIGUOUS", "'$oldText' matches several different memories; quote more of the one to change.", null, null,
                    ),
                    "matches" to JsonArray(outcome.matches.map { JsonPrimitive(it.value) }),
                ),
            ).toString()
            else -> ToolJsonResponses.error("NOT_FOUND", "No memory contains '$oldText'.")
        }
    }

    private fun answer(status: String, count: Int = 1): String =
        JsonObject(mapOf("status" to JsonPrimitive(status), "count" to JsonPrimitive(count))).toString()
}
