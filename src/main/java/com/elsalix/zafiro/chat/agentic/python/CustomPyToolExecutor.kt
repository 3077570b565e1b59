package com.elsalix.zafiro.chat.agentic.python

import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.serialization.json.JsonObject
import org.json.JSONArray
import org.json.JSONObject
import unnamed.CustomPyToolDefinition
import unnamed.PyExecResult
import unnamed.ToolDefinition

/**
 * The custom Python tools of the "tools.py" store as a turn's tools: a call runs the tool's code
 * through [runner] (PyRuntime.dispatch) and answers what it printed; an error or a timeout fails
 * the call with the output so far.
 */
class CustomPyToolExecutor(private val runner: suspend (String, Long) -> Any?) {
    /** The switched-on tools, read anew for each turn. */
    suspend fun definitions(): List<ToolDefinition> = readTools().filter { it.enabled }.map {
        ToolDefinition(it.name, "Custom Python tool '${it.name}': runs its saved code and answers what it prints.", JsonObject(emptyMap()))
    }

    suspend fun run(name: String): String {
        val tool = readTools().firstOrNull { it.enabled && it.name == name } ?: error("No custom Python tool $name")
        val result = runner(tool.code, TIMEOUT_MILLIS) as PyExecResult
        if (result.status != `PyExecResult$Status`.SUCCESS) error(result.inlineText.orEmpty())
        return result.inlineText.orEmpty()
    }

    companion object {
        const val STORE_ID = "tools.py"
        private const val TIMEOUT_MILLIS = 30_000L

        suspend fun readTools(): List<CustomPyToolDefinition> {
            val array = JSONObject(SettingsRepository.read(STORE_ID)).optJSONArray("tools") ?: JSONArray()
            return (0 until array.length()).map { i ->
                val tool = array.getJSONObject(i)
                CustomPyToolDefinition(tool.optString("name"), tool.optString("code"), tool.optBoolean("enabled", true))
            }
        }
    }
}
