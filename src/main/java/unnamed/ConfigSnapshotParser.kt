package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** Reads and writes the llm.saved_configs JSON: {"activeId", "defaultPrompt", "configs": [...]}. */
object ConfigSnapshotParser {
    @JvmStatic
    fun parse(raw: String): ConfigSnapshot {
        val root = JSONObject(raw)
        val items = root.optJSONArray("configs") ?: JSONArray()
        val configs = List(items.length()) { i ->
            val o = items.getJSONObject(i)
            SavedLlmConfig(
                o.optString("id"), o.optString("name"), o.optString("provider"), o.optString("endpoint"),
                o.optString("apiKey"), o.optString("model"), o.optString("protocol"), o.optBoolean("supportsImages"),
                o.optString("prompt"), o.optString("proxy"), o.optString("thinkingLevel"),
                o.optString("maxTokensText"), o.optString("contextWindowText"),
                o.optLong("createdAt"), o.optLong("updatedAt")
            )
        }
        val activeId = if (root.isNull("activeId")) null else root.optString("activeId")
        return ConfigSnapshot(activeId, root.optString("defaultPrompt"), configs)
    }

    @JvmStatic
    fun toJson(snapshot: ConfigSnapshot): String {
        val items = JSONArray()
        for (c in snapshot.configs) {
            items.put(
                JSONObject()
                    .put("id", c.id).put("name", c.name).put("provider", c.provider).put("endpoint", c.endpoint)
                    .put("apiKey", c.apiKey).put("model", c.model).put("protocol", c.protocol)
                    .put("supportsImages", c.supportsImages).put("prompt", c.prompt).put("proxy", c.proxy)
                    .put("thinkingLevel", c.thinkingLevel).put("maxTokensText", c.maxTokensText)
                    .put("contextWindowText", c.contextWindowText)
                    .put("createdAt", c.createdAt).put("updatedAt", c.updatedAt)
            )
        }
        return JSONObject()
            .put("activeId", snapshot.activeId ?: JSONObject.NULL)
            .put("defaultPrompt", snapshot.defaultPrompt)
            .put("configs", items)
            .toString()
    }
}
