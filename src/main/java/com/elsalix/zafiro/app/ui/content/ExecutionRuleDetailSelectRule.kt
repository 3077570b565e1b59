package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel
import androidx.compose.runtime.State
import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsState
import unnamed.ExecutionRuleDetailArgs
import unnamed.ExecutionRulesIntent

/**
 * 选中 RuleItem 并加载规则详情
 *
 * [ruleState] 规则详情状态
 * [rulesState] 规则列表状态
 * [viewModel] 规则设置视图模型
 */
internal fun selectRuleIfValid(
    ruleState: ExecutionRuleDetailArgs,
    rulesState: State<*>,
    viewModel: ExecutionRulesSettingsViewModel
) {
    if (!ruleState.isNew) {
        // Only existing rules read the list, so the state cast is skipped for new rules.
        val hostData = rulesState.value as ExecutionRulesSettingsState
        // 索引越界检查
        if ((ruleState.index in 0..<hostData.rules.size)) {
            val intent = ExecutionRulesIntent.Edit(ruleState.index)
            viewModel.sendIntent(intent)
        }
    }
}
