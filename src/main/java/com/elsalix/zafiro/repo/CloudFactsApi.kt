package com.elsalix.zafiro.repo

import com.elsalix.logging.Level
import kotlinx.serialization.SerializationException
import unnamed.AppLog
import unnamed.JsonCodec
import unnamed.JsonNodes
import unnamed.JsonScalar
import unnamed.McpRequest
import unnamed.ModelFacts
import unnamed.ModelFactsCodec
import unnamed.OpenRouterConfig
import unnamed.OpenRouterModelFacts

class CloudFactsApi(private val store: SettingsRepository) {

    suspend fun providerFacts(providerId: String?, factName: String?): ModelFacts? {
        // Blank ids return null without reading the store.
        if (providerId.isNullOrBlank() || factName.isNullOrBlank()) return null
        return ModelFactsCodec.decode(store.getString("llm.model_facts")).facts[makeKey(providerId, factName)]
    }

    suspend fun openRouter(): OpenRouterConfig {
        val raw = store.getString("llm.openrouter_catalog")
        // Unparseable or non-object cache content is treated as an empty catalog
        val root = try {
            JsonNodes.asObject(JsonCodec.Default.parse(raw))
        } catch (e: SerializationException) {
            McpRequest(emptyMap())
        } catch (e: IllegalArgumentException) {
            McpRequest(emptyMap())
        }

        val models = root.get("models")
            ?.let { it as? McpRequest }
            ?.content
            ?.mapNotNull { (id, value) ->
                val facts = value as? McpRequest ?: return@mapNotNull null
                // Non-integer or non-positive sizes become null, and models whose value is not an
                // object are dropped.
                id to OpenRouterModelFacts(
                    window = (facts["window"] as? JsonScalar)?.let(JsonNodes::longOrNull)?.takeIf { it > 0 },
                    maxOutput = (facts["max_output"] as? JsonScalar)?.let(JsonNodes::longOrNull)?.takeIf { it > 0 }
                )
            }
            ?.toMap()
            .orEmpty()

        // A missing or non-integer fetched_at becomes 0, which forces the next refresh to fetch.
        val fetchedAt = root
            .get("fetched_at")
            ?.let { it as? JsonScalar }
            ?.let(JsonNodes::longOrNull)
            ?: 0L

        return OpenRouterConfig(
            fetchedAt = fetchedAt,
            models = models
        )
    }

    suspend fun saveOpenRouterCatalog(config: OpenRouterConfig) {
        val json = McpRequest(
            mapOf(
                "fetched_at" to JsonNodes.fromNumber(config.fetchedAt),
                "models" to McpRequest(
                    config.models.mapValues { (_, facts) ->
                        McpRequest(
                            buildMap {
                                // Null sizes are left out rather than written as zero, so reading
                                // the catalog back gives null again.
                                facts.window?.let { put("window", JsonNodes.fromNumber(it)) }
                                facts.maxOutput?.let { put("max_output", JsonNodes.fromNumber(it)) }
                            }
                        )
                    }
                )
            )
        ).toString()
        store.putString("llm.openrouter_catalog", json)
    }

    suspend fun refreshOpenRouterIfStale(nowMs: Long) {
        val cached = openRouter()
        // A cached catalog younger than 30 minutes is not fetched again
        if (cached.fetchedAt > 0 && nowMs - cached.fetchedAt < 1800000L) {
            AppLog.debug("devkit_zafiro_CloudFactsCache", "openrouter warm skipped freshAt=${cached.fetchedAt}")
            return
        }
        runCatching { OpenRouterCatalogApi.fetch() }
            .onFailure { AppLog.log(Level.WARN, "devkit_zafiro_CloudFactsCache", "openrouter warm failed: ${it.message}", null) }
            .onSuccess { fresh ->
                runCatching { saveOpenRouterCatalog(fresh) }
                    .onFailure { AppLog.log(Level.WARN, "devkit_zafiro_CloudFactsCache", "openrouter cache write failed: ${it.message}", null) }
                // Elapsed time is measured from nowMs, so it reflects fetch duration only when the
                // caller passes the current time.
                AppLog.info("devkit_zafiro_CloudFactsCache", "openrouter warm ok models=${fresh.models.size} elapsedMs=${System.currentTimeMillis() - nowMs}")
            }
    }

    companion object {
        /**
         * Both parts are trimmed, so " openai " and "ctx " give "openai|ctx".
         */
        fun makeKey(providerId: String, factName: String): String =
            "${providerId.trim()}|${factName.trim()}"
    }
}
