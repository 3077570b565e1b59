package com.elsalix.zafiro.repo

import unnamed.ProtoTypeList
import unnamed.RuntimeBuiltinToolSetting
import unnamed.ToolJsonResponses
import unnamed.NodeChainAccess
import unnamed.ValidationError
import unnamed.BuiltinToolGroups

class BuiltinToolApi(private val runtime: SettingsRepository) {
    private val registry: ProtoTypeList = NodeChainAccess.toolRegistry()

    suspend fun list(): List<RuntimeBuiltinToolSetting> {
        val enabledById = ToolJsonResponses.parseEnabledMap(runtime.readString("tools.builtin"))
        // Sorting by name gives callers a stable order.
        return registry.getTypes()
            .sortedBy { it.getName() }
            .map { type ->
                RuntimeBuiltinToolSetting(
                    name = type.getName(),
                    description = type.getDescription(),
                    // A stored override wins over the tool's default state
                    enabled = enabledById[type.getName()] as Boolean? ?: type.getEnabled(),
                )
            }
    }

    fun filterRegistered(rawBuiltin: String): LinkedHashMap<String, Any?> {
        val map = ToolJsonResponses.parseEnabledMap(rawBuiltin)
        // Entries whose name is no longer in the registry are dropped, and the rest keep their
        // stored order because the target is a LinkedHashMap.
        return map.filterTo(LinkedHashMap<String, Any?>()) { (name, _) -> registry.findByName(name) != null }
    }

    suspend fun setEnabled(name: String, enabled: Boolean): ValidationError? {
        // An unregistered name is rejected before any write, so the stored "tools.builtin" value
        // stays unchanged.
        if (registry.findByName(name) == null) {
            return ValidationError("name", "Builtin tool is not registered.")
        }
        runtime.update("tools.builtin") { raw ->
            ToolJsonResponses.sessionGoneToJson(BuiltinToolGroups.setEnabled(raw, name, enabled))
        }
        return null
    }

    suspend fun setGroupEnabled(groupId: String, enabled: Boolean): ValidationError? {
        // An unknown group id returns an error and writes nothing.
        val group = BuiltinToolGroups.find(groupId)
            ?: return ValidationError("groupId", "Unknown builtin tool group.")
        runtime.update("tools.builtin") { raw ->
            ToolJsonResponses.sessionGoneToJson(BuiltinToolGroups.setGroupEnabled(raw, group, enabled))
        }
        return null
    }
}
