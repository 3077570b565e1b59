package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent

/**
 * 加载技能列表并收集结果
 *
 * - 发送 [LoadSkills] 意图
 * - 持续收集 ViewModel 发出的事件
 *
 * @param viewModel 技能设置 ViewModel
 */
suspend fun loadSkillsAndCollect(viewModel: SkillSettingsViewModel) {
    // The load intent is sent before collection starts, so events emitted during sendIntent reach
    // this collector only if events keeps them for late collectors.
    viewModel.sendIntent(SkillSettingsIntent.Load)
    // The page takes no action on the effects it collects here.
    viewModel.intentFlow.collect { }
}
