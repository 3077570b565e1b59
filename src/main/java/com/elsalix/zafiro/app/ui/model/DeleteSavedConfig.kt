/*
 * Deletes one saved config by id by delegating to SettingsRepository.configReader.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.SettingsRepository

internal suspend fun deleteSavedConfig(id: String) {
    SettingsRepository.configReader.delete(id)
}
