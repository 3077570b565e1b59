package unnamed

import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import com.elsalix.zafiro.settings.model.RuntimeTakeoverTarget
import org.json.JSONArray
import org.json.JSONObject

private fun JSONObject.items(key: String): List<JSONObject> =
    optJSONArray(key)?.let { a -> List(a.length()) { a.optJSONObject(it) }.filterNotNull() } ?: emptyList()

private fun JSONObject.strings(key: String): List<String> =
    optJSONArray(key)?.let { a -> List(a.length()) { a.optString(it) } } ?: emptyList()

private fun <T> encodeList(key: String, items: List<T>, encode: (T) -> JSONObject): String =
    JSONObject().put(key, JSONArray(items.map(encode))).toString()

/** The rule and text action stores: {"rules": [...]} and {"actions": [...]}. */
object RuleCodecs {
    fun parseExecutionRules(text: String): List<ExecutionRule> = JSONObject(text).items("rules").map {
        ExecutionRule(
            it.optString("id"), it.optString("name"),
            runCatching { RuntimeExecutionRuleEnabledMode.valueOf(it.optString("mode")) }
                .getOrDefault(RuntimeExecutionRuleEnabledMode.ENABLED),
            it.strings("patterns")
        )
    }

    fun encodeExecutionRules(rules: List<ExecutionRule>): String = encodeList("rules", rules) {
        JSONObject().put("id", it.id).put("name", it.name).put("mode", it.mode.name).put("patterns", JSONArray(it.patterns))
    }

    fun parseMaskingRules(text: String): List<MaskingRule> = JSONObject(text).items("rules").map {
        MaskingRule(it.optString("id"), it.optString("name"), it.optBoolean("enabled", true), it.optString("kind"), it.strings("patterns"))
    }

    fun parseTakeoverRules(text: String): TakeoverRules {
        val root = JSONObject(text)
        val rules = root.items("rules").map {
            TakeoverRule(
                it.optString("id"), it.optString("name"),
                runCatching { RuntimeTakeoverTarget.valueOf(it.optString("target")) }.getOrDefault(RuntimeTakeoverTarget.ZAFIRO),
                it.optBoolean("enabled", true), it.strings("patterns")
            )
        }
        val target = root.optString("default_target").takeIf { it.isNotEmpty() }
        return TakeoverRules(rules, target?.let { runCatching { RuntimeTakeoverTarget.valueOf(it) }.getOrNull() })
    }

    fun encodeTakeoverRules(rules: TakeoverRules): String = JSONObject()
        .put("rules", JSONArray(rules.rules.map {
            JSONObject().put("id", it.id).put("name", it.name).put("target", it.target.name)
                .put("enabled", it.enabled).put("patterns", JSONArray(it.patterns))
        }))
        .put("default_target", rules.defaultTarget?.name ?: JSONObject.NULL)
        .toString()

    fun parseTextActions(text: String): List<TextAction> = JSONObject(text).items("actions").map {
        TextAction(
            it.optString("name"), it.optString("prompt"), it.optBoolean("enabled", true),
            it.optBoolean("show_in_menu", true), it.optBoolean("replace_selection", false)
        )
    }

    fun encodeTextActions(actions: List<TextAction>): String = encodeList("actions", actions) {
        JSONObject().put("name", it.name).put("prompt", it.prompt).put("enabled", it.enabled)
            .put("show_in_menu", it.showInMenu).put("replace_selection", it.replaceSelection)
    }
}

/** The remote MCP server list (store tools.mcp.servers): {"servers": [...]}. */
object McpServerCodec {
    fun parse(text: String): List<McpServerRecord> = JSONObject(text).items("servers").map {
        val headers = it.optJSONObject("headers") ?: JSONObject()
        McpServerRecord(
            it.optString("name"), it.optString("url"), it.optBoolean("enabled", true),
            headers.keys().asSequence().associateWith { key -> headers.optString(key) }
        )
    }

    fun encode(servers: List<McpServerRecord>): String = encodeList("servers", servers) {
        JSONObject().put("name", it.name).put("url", it.url).put("enabled", it.enabled).put("headers", JSONObject(it.headers))
    }
}

/** The main memory (store agent.main.memory): {"memories": [...]}. */
object MemoryCodec {
    fun parse(text: String): List<String> = JSONObject(text).strings("memories")

    fun encode(memories: List<String>): String = JSONObject().put("memories", JSONArray(memories)).toString()
}
