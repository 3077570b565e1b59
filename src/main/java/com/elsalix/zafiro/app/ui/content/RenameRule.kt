package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel
import unnamed.SetRuleName
import unnamed.TakeoverRule

/**
 * 重命名接管规则
 *
 * 如果规则未启用且有名称，发送重命名意图
 *
 * - 检查规则状态：如果规则已启用，不执行操作
 * - 检查规则名称：如果规则名称为 null，不执行操作
 * - 发送 [SetRuleName] 意图，携带名称
 *
 * @param rule 接管规则
 * @param viewModel 接管设置 ViewModel
 */
suspend fun renameRule(rule: TakeoverRule, viewModel: TakeoverSettingsViewModel) {
    // Reading name into a local allows the smart cast to non-null on the next line.
    val name = rule.name
    // Enabled rules are never renamed, and a null name sends nothing.
    if (!rule.isEnabled && name != null) {
        viewModel.sendIntent(SetRuleName(name))
    }
}
