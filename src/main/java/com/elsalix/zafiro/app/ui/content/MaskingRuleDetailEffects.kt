@file:JvmName("MaskingRuleDetailEffects")

package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.MaskingRulesSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.MaskingRuleDetailArgs
import unnamed.MaskingRulesEffect
import unnamed.MaskingRulesIntent

/**
 * Loads the rules, then fills the form: a blank one for a new rule, the stored rule's for [rule]'s id.
 */
fun loadRuleEffect(rule: MaskingRuleDetailArgs, viewModel: MaskingRulesSettingsViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.sendIntent(MaskingRulesIntent.Load)
    val id = rule.id
    if (rule.isNew || id == null) {
        viewModel.sendIntent(MaskingRulesIntent.New)
    } else {
        viewModel.sendIntent(MaskingRulesIntent.SelectItem(id))
    }
}

/** Closes the detail page once a save or delete is committed. */
fun closeOnCommitEffect(viewModel: MaskingRulesSettingsViewModel, onBack: () -> Unit): suspend CoroutineScope.() -> Unit = {
    viewModel.intentFlow.collect { effect ->
        if (effect == MaskingRulesEffect.ChangesCommitted) onBack()
    }
}
