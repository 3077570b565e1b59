package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel
import unnamed.LoadSkills
import unnamed.SkillsEventCollector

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
    viewModel.sendIntent(LoadSkills)
    // Every call reuses the shared SkillsEventCollector.instance.
    viewModel.events.collect(SkillsEventCollector.instance)
}
