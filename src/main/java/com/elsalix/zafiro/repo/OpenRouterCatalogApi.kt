package com.elsalix.zafiro.repo

import unnamed.OpenRouterConfig

/** Fetches the public model catalog ([SettingsRepository.modelCatalogUrl] + "/models") for the facts cache. */
object OpenRouterCatalogApi {
    suspend fun fetch(): OpenRouterConfig {
        val base = SettingsRepository.modelCatalogUrl.get().trimEnd('/')
        check(base.isNotBlank()) { "no model catalog endpoint set" }
        val body = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            ModelCatalogApi.httpGet("$base/models", emptyMap())
        }
        @Suppress("UNCHECKED_CAST")
        return OpenRouterConfig(
            System.currentTimeMillis(),
            ModelCatalogParser.parseTokenLimitMap(body) as Map<String, unnamed.ModelFacts>
        )
    }
}
