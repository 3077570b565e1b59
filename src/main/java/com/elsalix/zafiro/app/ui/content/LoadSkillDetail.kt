package com.elsalix.zafiro.app.ui.content

import unnamed.LoadDetail
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel
import unnamed.SkillDetailPage

/**
 * 加载技能详情
 *
 * 发送加载指定技能详情的 Intent
 *
 * - 发送 [LoadDetail] 意图
 * - 携带技能 ID 和标题
 *
 * @param viewModel 技能设置 ViewModel
 * @param target 技能详情页目标
 */
suspend fun loadSkillDetail(viewModel: SkillSettingsViewModel, target: SkillDetailPage) {
    // Only the target's id and title are sent; nothing else on the target reaches the ViewModel.
    viewModel.sendIntent(LoadDetail(target.skillId, target.skillTitle))
}
