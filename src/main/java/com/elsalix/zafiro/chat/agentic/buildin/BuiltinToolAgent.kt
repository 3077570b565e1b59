package com.elsalix.zafiro.chat.agentic.buildin

import com.elsalix.zafiro.chat.agentic.buildin.impl.BuiltinTool
import com.elsalix.zafiro.chat.agentic.buildin.impl.ShellBuiltin
import com.elsalix.zafiro.chat.agentic.buildin.impl.SshBuiltin
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import unnamed.BuiltinToolGroups
import unnamed.Tool
import unnamed.ToolSaveResult

/** The built-in tools' switches, kept in the "tools.builtin" store as {name: enabled}; a tool is on until switched off. */
class BuiltinToolAgent {
    suspend fun loadTools(): List<Tool> {
        val enabled = enabledMap()
        return tools.map { Tool(it.name, it.description, enabled[it.name] ?: true) }
    }

    suspend fun setEnabled(name: String, enabled: Boolean): ToolSaveResult = setToolEnabled(name, enabled)

    suspend fun setToolEnabled(name: String, enabled: Boolean): ToolSaveResult {
        if (tools.none { it.name == name }) return ToolSaveResult(false, "Builtin tool is not registered.")
        return save(listOf(name), enabled)
    }

    suspend fun setGroupEnabled(groupId: String, enabled: Boolean): ToolSaveResult {
        val group = BuiltinToolGroups.find(groupId) ?: return ToolSaveResult(false, "Unknown builtin tool group.")
        return save(group.toolIds, enabled)
    }

    private suspend fun save(names: List<String>, enabled: Boolean): ToolSaveResult {
        val saved = SettingsRepository.edit(STORE) { raw ->
            JsonObject(parse(raw) + names.associateWith { JsonPrimitive(enabled) }).toString()
        }
        return ToolSaveResult(saved, null)
    }

    companion object {
        private const val STORE = "tools.builtin"
        val tools: List<BuiltinTool> by lazy { listOf(ShellBuiltin(), SshBuiltin()) }

        private fun parse(raw: String): JsonObject =
            runCatching { Json.parseToJsonElement(raw).jsonObject }.getOrDefault(JsonObject(emptyMap()))

        suspend fun enabledMap(): Map<String, Boolean> =
            parse(SettingsRepository.read(STORE)).mapNotNull { (name, value) ->
                (value as? JsonPrimitive)?.booleanOrNull?.let { name to it }
            }.toMap()

        /** The names of the built-in tools switched off. */
        suspend fun disabledNames(): Set<String> = enabledMap().filterValues { !it }.keys
    }
}
