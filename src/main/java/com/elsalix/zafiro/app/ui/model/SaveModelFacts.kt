package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.SettingsRepository

/**
 * 把模型的 facts 写入本地 store 的 "llm.model_facts" 键；模型名为空白或 facts 为空时不写入。
 */
internal suspend fun saveModelFacts(modelName: String, modelFacts: Map<String, Any?>) {
    val api = SettingsRepository.cloudFactsApi
    if (modelName.isBlank() || modelFacts.isEmpty()) return
    // Builds the new value from the current one inside update instead of overwriting it.
    SettingsRepository.edit("llm.model_facts") { current -> api.mergeModelFacts(current, modelName, modelFacts) }
}
