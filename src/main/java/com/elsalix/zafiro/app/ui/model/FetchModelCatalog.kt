package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.ModelCatalogApi
import com.elsalix.zafiro.settings.model.LlmProtocol
import unnamed.ModelCatalog

/**
 * Arguments pass through unchanged; the outcome is carried by ModelCatalog.
 */
internal suspend fun fetchModelCatalog(url: String, key: String, protocol: LlmProtocol): ModelCatalog =
    ModelCatalogApi.fetch(url, key, protocol)
