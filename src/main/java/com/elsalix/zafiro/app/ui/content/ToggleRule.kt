package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel
import unnamed.DisableRule
import unnamed.EnableRule
import unnamed.TakeoverRule

/**
 * 切换接管规则状态
 *
 * 根据规则的启用状态，发送启用或禁用意图
 *
 * - 如果规则已启用，发送 [DisableRule] 意图
 * - 如果规则已禁用，发送 [EnableRule] 意图
 *
 * @param rule 接管规则
 * @param viewModel 接管设置 ViewModel
 */
suspend fun toggleRule(rule: TakeoverRule, viewModel: TakeoverSettingsViewModel) {
    // The choice depends on the isEnabled value of the passed rule object. Neither intent carries
    // the rule itself.
    if (rule.isEnabled) {
        viewModel.sendIntent(DisableRule)
    } else {
        viewModel.sendIntent(EnableRule)
    }
}
