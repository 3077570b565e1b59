package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.SettingsRepository

/**
 * Returns the list from configReader.upsert, not just the single config passed in.
 */
internal suspend fun upsertSavedConfig(config: SavedLlmConfig): List<SavedLlmConfig> = SettingsRepository.configReader.upsert(config)
