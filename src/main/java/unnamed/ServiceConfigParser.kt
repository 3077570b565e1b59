package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** Reads and writes the tools.mcp.service JSON (the same steps as ToolJsonResponses.parseServerConfig). */
object ServiceConfigParser {
    fun parse(json: String): McpConfig {
        val root = JSONObject(json)
        // The port, default or parsed, is kept within 1024..65535.
        val port = (root.opt("port") as? Number)?.toInt() ?: 8791
        val host = root.optString("host")
        val tools = root.optJSONArray("exposedTools")
        return McpConfig(
            enabled = root.optBoolean("enabled", false),
            port = port.coerceIn(1024, 65535),
            host = host.ifBlank { "127.0.0.1" },
            bearerToken = root.optString("bearerToken"),
            // Only a missing or non-array exposedTools uses the default set.
            exposedTools = tools?.let { a -> List(a.length()) { a.getString(it) }.toSet() }
                ?: McpConfig.DEFAULT_EXPOSED_TOOLS,
            keepScreenOn = root.optBoolean("keepScreenOn", true),
        )
    }

    fun toJson(config: McpConfig): String = JSONObject()
        .put("enabled", config.enabled)
        .put("port", config.port)
        .put("host", config.host)
        .put("bearerToken", config.bearerToken)
        .put("exposedTools", JSONArray(config.exposedTools.toList()))
        .put("keepScreenOn", config.keepScreenOn)
        .toString()
}
