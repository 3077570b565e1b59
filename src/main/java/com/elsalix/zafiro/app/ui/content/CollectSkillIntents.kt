package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel
import unnamed.EventCollector

/**
 * 收集技能相关事件
 *
 * 持续收集 ViewModel 发出的事件，交由 [EventCollector] 处理
 *
 * @param viewModel 技能设置 ViewModel
 * @param action 事件处理回调
 */
suspend fun collectSkillIntents(viewModel: SkillSettingsViewModel, action: () -> Unit) {
    // Each call wraps action in a new EventCollector, and the 1 is passed through unchanged.
    viewModel.events.collect(EventCollector(1, action))
}
