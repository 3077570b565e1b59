package unnamed

data class BuiltinToolSettingsState(
    val groups: List<BuiltinToolGroupUiItem>,
    val tools: List<Tool>,
    val loading: Boolean,
    val saving: Boolean,
    val messageRes: Int,
    val errorMessage: String?,
)

sealed interface BuiltinToolSettingsIntent {
    data object Load : BuiltinToolSettingsIntent
    data class SetEnabled(val toolName: String, val enabled: Boolean) : BuiltinToolSettingsIntent
    data class SetGroupEnabled(val groupId: String, val enabled: Boolean) : BuiltinToolSettingsIntent
}

/** A built-in tool as the settings pages list it: its name and whether it is switched on. */
data class Tool(val id: String, val description: String, val checked: Boolean)

data class ToolSaveResult(val success: Boolean, val message: String?)

/** The state of an opened built-in tool group: its id, tool count and tools. */
data class SearchResult(
    val query: String,
    val count: Int,
    val allTools: List<Tool>,
    val loading: Boolean,
    val saving: Boolean,
)

interface ToolIntent

interface ItemEvent : ToolIntent

data class LoadGroup(val groupId: String) : ToolIntent
