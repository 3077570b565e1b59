package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The hooks' config: the host classes, methods and values each hook works with, by dotted key
 * ("actions.suppress_cleanup.target"). It comes with the hooks' local settings.
 */
object HookConfigs {
    @Volatile
    private var config: JsonObject = JsonObject(emptyMap())

    @JvmStatic
    fun update(settings: JsonObject) {
        config = settings
    }

    /** The config node at [key], or null when the config has none. */
    @JvmStatic
    fun find(key: String): JsonElement? {
        var node: JsonElement? = config
        for (part in key.split('.')) {
            node = (node as? JsonObject)?.get(part) ?: return null
        }
        return node
    }

    /** The string at [key]; a missing key is an error of the config. */
    @JvmStatic
    fun getString(key: String): String =
        (find(key) as? JsonPrimitive)?.content ?: throw IllegalStateException("hook config missing: $key")

    @JvmStatic
    fun getList(key: String): List<JsonElement> =
        find(key)?.jsonArray ?: throw IllegalStateException("hook config missing: $key")

    /**
     * The hook target at [key] ({"class", "method", "params", "timing"}), or null when the config
     * has none, so the hook is skipped.
     */
    @JvmStatic
    fun parseHookTarget(key: String): HookTarget? {
        val target = find(key) as? JsonObject ?: return null
        val params = (target["params"] as? JsonArray)?.mapTo(ArrayList()) { it.jsonPrimitive.content } ?: ArrayList()
        return HookTarget(
            target["class"]?.jsonPrimitive?.content ?: return null,
            target["method"]?.jsonPrimitive?.content ?: return null,
            params,
            target["timing"]?.jsonPrimitive?.content ?: "after",
        )
    }
}
