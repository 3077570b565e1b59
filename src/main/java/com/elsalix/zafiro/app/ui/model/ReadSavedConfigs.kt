package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.SettingsRepository

/**
 * Suspends and returns whatever list configReader.readConfigs yields.
 */
internal suspend fun readSavedConfigs(): List<SavedLlmConfig> = SettingsRepository.configReader.readConfigs()
