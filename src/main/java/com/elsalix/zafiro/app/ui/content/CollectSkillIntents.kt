package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel
import com.elsalix.zafiro.app.ui.model.SkillSettingsEffect

/**
 * 收集技能相关事件
 *
 * 持续收集 ViewModel 发出的事件，交由 [EventCollector] 处理
 *
 * @param viewModel 技能设置 ViewModel
 * @param action 事件处理回调
 */
suspend fun collectSkillIntents(viewModel: SkillSettingsViewModel, action: () -> Unit) {
    // A deleted skill runs action.
    viewModel.intentFlow.collect { if (it == SkillSettingsEffect.SkillDeleted) action() }
}
