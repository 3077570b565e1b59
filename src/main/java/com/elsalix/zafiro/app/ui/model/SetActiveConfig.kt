/*
 * Passes the id unchanged to SettingsRepository.configReader.setActive and awaits it.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.SettingsRepository

/** 切换当前激活的保存预设。 */
internal suspend fun setActiveConfig(id: String) {
    SettingsRepository.configReader.setActive(id)
}
