package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel
import androidx.compose.runtime.MutableState
import unnamed.ExecutionRulesEffect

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
    state: MutableState<*>
) {
    // Collection suspends the caller; a commit (save or delete) closes the page.
    viewModel.intentFlow
        .collect { if (it == ExecutionRulesEffect.NavigateBack) onCloseRequest() }
}
