/*
 * Asks the general settings view model to load its settings by sending it a LoadSettings intent.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.GeneralSettingsViewModel
import unnamed.GeneralSettingsIntent

/**
 * 加载通用设置参数
 *
 * [settingsModel] 通用设置视图模型
 */
internal fun loadGeneralSettings(settingsModel: GeneralSettingsViewModel) {
    settingsModel.sendIntent(GeneralSettingsIntent.LoadSettings)
}
