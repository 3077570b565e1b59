package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.SavedLlmConfig

/**
 * Returns what configReader.upsert returns.
 */
internal suspend fun upsertSavedConfig(config: SavedLlmConfig): Any? = SettingsRepository.configReader.upsert(config)
