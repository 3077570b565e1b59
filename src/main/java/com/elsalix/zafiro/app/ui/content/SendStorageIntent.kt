package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.StorageSettingsViewModel
import unnamed.StorageSettingsIntent

/**
 * 发送存储设置意图
 *
 * 发送 [StorageSettingsIntent.Init] 意图
 *
 * @param viewModel 存储设置 ViewModel
 */
suspend fun sendStorageIntent(viewModel: StorageSettingsViewModel) {
    // There is no guard here, so each call sends Init again.
    viewModel.sendIntent(StorageSettingsIntent.Init)
}
