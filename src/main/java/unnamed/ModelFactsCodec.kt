package unnamed

import org.json.JSONObject

/** The llm.model_facts store: {"facts": {"<provider>|<model>": {"window": n, "max_output": n}}}. */
object ModelFactsCodec {
    class Decoded(val facts: Map<String, ModelFacts>)

    fun decode(raw: String): Decoded {
        val facts = JSONObject(raw).optJSONObject("facts") ?: JSONObject()
        return Decoded(facts.keys().asSequence().associateWith { key ->
            val item = facts.getJSONObject(key)
            ModelFacts(
                item.optLong("window").takeIf { it > 0 },
                item.optLong("max_output").takeIf { it > 0 }
            )
        })
    }

    fun encode(facts: Map<String, ModelFacts>): String {
        val items = JSONObject()
        for ((key, value) in facts) {
            items.put(key, JSONObject().apply {
                value.contextWindow?.let { put("window", it) }
                value.maxOutput?.let { put("max_output", it) }
            })
        }
        return JSONObject().put("facts", items).toString()
    }
}
