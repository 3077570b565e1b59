package unnamed

/** One JSON store: [id] names it, [fileName] is its file under filesDir, [defaultJson] stands in while it is missing. */
class StoreDescriptor(val id: String, val fileName: String, val defaultJson: String)

/** The JSON stores the settings live in, by store id. */
object JsonStoreRegistry {
    private const val EMPTY_RULES = "{\"rules\":[]}"

    private val stores = listOf(
        "app.state" to "{}",
        "agents.registry" to "{}",
        "agent.main.memory" to "{}",
        "llm.saved_configs" to "{}",
        "llm.model_facts" to "{}",
        "llm.openrouter_catalog" to "{}",
        "rules.execution" to EMPTY_RULES,
        "rules.masking" to EMPTY_RULES,
        "rules.takeover" to EMPTY_RULES,
        "tools.builtin" to "{}",
        "tools.mcp.servers" to "{}",
        "tools.mcp.service" to "{}",
        "tools.text_actions" to "{}",
        "tools.py" to "{}",
        "local_settings" to "{}",
    ).associate { (id, json) -> id to StoreDescriptor(id, "settings/$id.json", json) }

    fun find(storeId: String): StoreDescriptor? = stores[storeId]
}
