package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel
import unnamed.MutableState2
import unnamed.StateActionCollector

/**
 * 收集状态操作意图
 *
 * 持续收集 ViewModel 发出的事件，交由 [StateActionCollector] 处理
 *
 * @param viewModel 接管设置 ViewModel
 * @param action 状态更新回调
 * @param state 当前页面状态
 */
suspend fun collectStateActions(viewModel: TakeoverSettingsViewModel, action: () -> Unit, state: MutableState2) {
    // The argument order differs from EventCollector: action, then state, then 1.
    viewModel.events.collect(StateActionCollector(action, state, 1))
}
