package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.ConfigSnapshot

/**
 * Suspends and returns whatever snapshot configReader.readConfigs yields.
 */
internal suspend fun readSavedConfigs(): ConfigSnapshot = SettingsRepository.configReader.readConfigs()
