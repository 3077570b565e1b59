package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.ModelCatalogParser
import com.elsalix.zafiro.settings.model.LlmProtocol

/**
 * Arguments pass through unchanged; the outcome is carried by ModelCatalogFetchResult.
 */
internal suspend fun fetchModelCatalog(url: String, key: String, protocol: LlmProtocol): ModelCatalogFetchResult =
    ModelCatalogParser.fetchModels(url, key, protocol)
