/*
 * Chooses the intent a rule detail screen sends when it opens: New for a rule being created, Load
 * for an existing one.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel
import unnamed.ExecutionRuleDetailArgs
import unnamed.ExecutionRulesIntent

/**
 * 设置规则详情界面加载时的处理逻辑
 *
 * [ruleState] 规则详情状态
 * [viewModel] 规则设置视图模型
 */
internal fun sendRuleDetailIntent(
    ruleState: ExecutionRuleDetailArgs,
    viewModel: ExecutionRulesSettingsViewModel
) {
    // Only the isNew flag decides this, and the index is not read here.
    if (ruleState.isNew) {
        viewModel.sendIntent(ExecutionRulesIntent.New)
    } else {
        viewModel.sendIntent(ExecutionRulesIntent.Load)
    }
}
