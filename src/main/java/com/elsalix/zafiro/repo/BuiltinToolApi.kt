/*
 * Reports and changes which builtin tools are enabled, keeping per-tool overrides as a JSON map
 * under the "tools.builtin" setting. Reads parse that map and combine it with the registry from
 * BuiltinToolAgent.tools; writes first check that the tool or group exists, returning a
 * ValidationError without touching storage, then rewrite the map through runtime.edit and return
 * null on success.
 */
package com.elsalix.zafiro.repo

import com.elsalix.zafiro.chat.agentic.buildin.BuiltinToolAgent
import com.elsalix.zafiro.chat.agentic.buildin.impl.BuiltinToolType
import com.elsalix.zafiro.chat.agentic.buildin.impl.ToolJsonResponses
import unnamed.RuntimeBuiltinToolSetting
import unnamed.ValidationError
import unnamed.BuiltinToolGroups

class BuiltinToolApi(private val runtime: SettingsRepository) {
    private val registry: List<BuiltinToolType> = BuiltinToolAgent.tools

    suspend fun list(): List<RuntimeBuiltinToolSetting> {
        val enabledById = ToolJsonResponses.parseEnabledMap(runtime.read("tools.builtin"))
        // Sorting by name gives callers a stable order whatever order the registry holds.
        return registry
            .sortedBy { it.name }
            .map { type ->
                RuntimeBuiltinToolSetting(
                    type.name,
                    type.description,
                    // A stored override wins over the tool's default state
                    enabledById[type.name] as Boolean? ?: type.enabled,
                )
            }
    }

    fun filterRegistered(rawBuiltin: String): LinkedHashMap<String, Any?> {
        val map = ToolJsonResponses.parseEnabledMap(rawBuiltin)
        // Keeps only names present in the registry, in the parsed map's order, so unknown tools
        // are dropped.
        return map.filterTo(LinkedHashMap<String, Any?>()) { (name, _) -> registry.firstOrNull { it.name == name } != null }
    }

    suspend fun setEnabled(name: String, enabled: Boolean): ValidationError? {
        if (registry.firstOrNull { it.name == name } == null) {
            return ValidationError("name", "Builtin tool is not registered.")
        }
        // The lambda rebuilds the JSON from the current stored value with this tool's flag
        // applied.
        runtime.edit("tools.builtin") { raw ->
            ToolJsonResponses.enabledMapToJson(BuiltinToolGroups.setEnabled(raw, name, enabled))
        }
        return null
    }

    suspend fun setGroupEnabled(groupId: String, enabled: Boolean): ValidationError? {
        val group = BuiltinToolGroups.find(groupId)
            ?: return ValidationError("groupId", "Unknown builtin tool group.")
        runtime.edit("tools.builtin") { raw ->
            ToolJsonResponses.enabledMapToJson(BuiltinToolGroups.setGroupEnabled(raw, group, enabled))
        }
        return null
    }
}
