package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.StorageSettingsViewModel
import com.elsalix.zafiro.app.ui.model.StorageIntent

/**
 * 发送存储设置意图
 *
 * 发送 [StorageIntent.LoadCategories] 意图
 *
 * @param viewModel 存储设置 ViewModel
 */
internal suspend fun sendStorageIntent(viewModel: StorageSettingsViewModel) {
    // There is no guard here, so each call sends LoadCategories again.
    viewModel.sendIntent(StorageIntent.LoadCategories)
}
