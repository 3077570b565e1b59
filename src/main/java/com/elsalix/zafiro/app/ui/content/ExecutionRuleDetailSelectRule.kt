package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel
import unnamed.ContentHost
import unnamed.MutableState2
import unnamed.RuleDetailState
import unnamed.SelectRuleIntent

/**
 * 选中 RuleItem 并加载规则详情
 *
 * [ruleState] 规则详情状态
 * [rulesState] 规则列表状态
 * [viewModel] 规则设置视图模型
 */
internal fun selectRuleIfValid(
    ruleState: RuleDetailState,
    rulesState: MutableState2<*>,
    viewModel: ExecutionRulesSettingsViewModel
) {
    if (!ruleState.isNew) {
        // Only existing rules read the list, so the ContentHost cast is skipped for new rules.
        val hostData = rulesState.value as ContentHost
        // 索引越界检查
        if ((ruleState.index in 0..<hostData.items.size)) {
            val intent = SelectRuleIntent(ruleState.index)
            viewModel.sendIntent(intent)
        }
    }
}
