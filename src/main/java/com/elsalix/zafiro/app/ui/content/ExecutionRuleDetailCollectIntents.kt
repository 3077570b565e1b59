package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel
import unnamed.MutableState2

/**
 *
 * 收集 ViewModel 发出的意图并采取对应行动
 *
 * [viewModel] 规则设置视图模型
 * [onCloseRequest] 关闭界面回调
 * [state] 状态持有者
 */
internal suspend fun collectRuleIntents(
    viewModel: ExecutionRulesSettingsViewModel,
    onCloseRequest: () -> Unit,
    state: MutableState2<*>
) {
    // Collection suspends the caller; each intent goes to RuleEventCollector with the close
    // callback.
    viewModel.intentFlow
        .collect(RuleEventCollector(onCloseRequest, state, 1))
}
