/*
 * Reads and writes model facts stored as strings in a SettingsRepository. Per-provider facts live
 * under "llm.model_facts", encoded by ModelFactsCodec and keyed in the "provider|model" form built
 * by makeKey. A cached OpenRouter catalog lives under "llm.openrouter_catalog" as JSON with
 * "fetched_at" and a "models" object whose entries hold "window" and "max_output". openRouter
 * parses that cache and saveOpenRouterCatalog writes the same shape back. refreshOpenRouterIfStale
 * reads the cache to decide whether to fetch and store a new catalog.
 */
package com.elsalix.zafiro.repo

import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import unnamed.ModelFacts
import unnamed.ModelFactsCodec
import unnamed.OpenRouterConfig

class CloudFactsApi(private val store: SettingsRepository) {

    suspend fun providerFacts(providerId: String?, factName: String?): ModelFacts? {
        // Null or blank arguments return null without reading the store.
        if (providerId.isNullOrBlank() || factName.isNullOrBlank()) return null
        return ModelFactsCodec.decode(store.read("llm.model_facts")).facts[makeKey(providerId, factName)]
    }

    /** [current] (llm.model_facts) with the facts of [providerId]'s models ([modelFacts], by model id) put in. */
    fun mergeModelFacts(current: String, providerId: String, modelFacts: Map<*, *>): String {
        val facts = ModelFactsCodec.decode(current).facts.toMutableMap()
        for ((model, value) in modelFacts) {
            // Values that are not ModelFacts are skipped, and an entry already stored under the
            // same key is replaced.
            if (value is ModelFacts) facts[makeKey(providerId, model as String)] = value
        }
        return ModelFactsCodec.encode(facts)
    }

    suspend fun openRouter(): OpenRouterConfig {
        val raw = store.read("llm.openrouter_catalog")
        // Unparseable or non-object cache content is treated as an empty catalog
        val root = try {
            Json.parseToJsonElement(raw).jsonObject
        } catch (e: SerializationException) {
            JsonObject(emptyMap())
        } catch (e: IllegalArgumentException) {
            JsonObject(emptyMap())
        }

        // Entries that are not JSON objects are dropped, and a window or max_output that is
        // missing, not an integer, or not positive becomes null, so "window": 0 gives
        // contextWindow null.
        val models = root.get("models")
            ?.let { it as? JsonObject }
            ?.mapNotNull { (id, value) ->
                val facts = value as? JsonObject ?: return@mapNotNull null
                id to ModelFacts(
                    contextWindow = (facts["window"] as? JsonPrimitive)?.longOrNull?.takeIf { it > 0 },
                    maxOutput = (facts["max_output"] as? JsonPrimitive)?.longOrNull?.takeIf { it > 0 }
                )
            }
            ?.toMap()
            .orEmpty()

        // A missing or non-numeric fetched_at becomes 0, which refreshOpenRouterIfStale treats as
        // never fetched.
        val fetchedAt = root
            .get("fetched_at")
            ?.let { it as? JsonPrimitive }
            ?.longOrNull
            ?: 0L

        return OpenRouterConfig(
            fetchedAt = fetchedAt,
            models = models
        )
    }

    suspend fun saveOpenRouterCatalog(config: OpenRouterConfig) {
        val json = JsonObject(
            mapOf(
                "fetched_at" to JsonPrimitive(config.fetchedAt),
                "models" to JsonObject(
                    config.models.mapValues { (_, facts) ->
                        JsonObject(
                            buildMap {
                                // Null facts are left out rather than written as JSON null, and
                                // openRouter reads absent keys back as null.
                                facts.contextWindow?.let { put("window", JsonPrimitive(it)) }
                                facts.maxOutput?.let { put("max_output", JsonPrimitive(it)) }
                            }
                        )
                    }
                )
            )
        ).toString()
        store.edit("llm.openrouter_catalog") { json }
    }

    /**
     * With fetchedAt 1,000,000 and nowMs 2,000,000 the cache is 1,000,000 ms old, under the
     * 1,800,000 limit, so nothing is fetched; a fetchedAt of 0 skips the check and fetches.
     */
    suspend fun refreshOpenRouterIfStale(nowMs: Long) {
        val cached = openRouter()
        // A cached catalog younger than 30 minutes is not fetched again
        if (cached.fetchedAt > 0 && nowMs - cached.fetchedAt < 1800000L) {
            Logger.d("devkit_zafiro_CloudFactsCache", "openrouter warm skipped freshAt=${cached.fetchedAt}")
            return
        }
        // Fetch and write failures are logged as warnings and not rethrown, and the success line
        // is logged even when saving failed.
        runCatching { OpenRouterCatalogApi.fetch() }
            .onFailure { Logger.log(Level.WARN, "devkit_zafiro_CloudFactsCache", "openrouter warm failed: ${it.message}", null) }
            .onSuccess { fresh ->
                runCatching { saveOpenRouterCatalog(fresh) }
                    .onFailure { Logger.log(Level.WARN, "devkit_zafiro_CloudFactsCache", "openrouter cache write failed: ${it.message}", null) }
                Logger.i("devkit_zafiro_CloudFactsCache", "openrouter warm ok models=${fresh.models.size} elapsedMs=${System.currentTimeMillis() - nowMs}")
            }
    }

    companion object {
        /**
         * Both parts are trimmed, so " a " and "b" give the same key as "a" and "b".
         */
        fun makeKey(providerId: String, factName: String): String =
            "${providerId.trim()}|${factName.trim()}"
    }
}
