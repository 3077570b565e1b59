/*
 * Reloads the rule list with the same Load intent that opening an existing rule's detail screen
 * sends.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel
import unnamed.ExecutionRulesIntent

/**
 * 重新加载所有规则到列表
 *
 * [viewModel] 规则设置视图模型
 */
internal fun reloadRules(viewModel: ExecutionRulesSettingsViewModel) {
    viewModel.sendIntent(ExecutionRulesIntent.Load)
}
