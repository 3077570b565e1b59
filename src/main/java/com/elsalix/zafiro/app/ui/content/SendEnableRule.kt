package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel
import unnamed.EnableRule

/**
 * 发送 [EnableRule] 意图
 *
 * @param viewModel 接管设置 ViewModel
 */
suspend fun sendEnableRule(viewModel: TakeoverSettingsViewModel) {
    // Unlike toggleRule, this sends EnableRule without checking isEnabled.
    viewModel.sendIntent(EnableRule)
}
