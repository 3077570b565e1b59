@file:JvmName("ExecutionRuleDetailEffects")

package com.elsalix.zafiro.app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.elsalix.zafiro.app.ui.model.ExecutionRulesSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.ExecutionRuleDetailArgs

/* The effects of the execution rule pages, as the Java pages launch them. */

internal fun reloadEffect(viewModel: ExecutionRulesSettingsViewModel): suspend CoroutineScope.() -> Unit = { reloadRules(viewModel) }

internal fun loadEffect(args: ExecutionRuleDetailArgs, viewModel: ExecutionRulesSettingsViewModel): suspend CoroutineScope.() -> Unit =
    { sendRuleDetailIntent(args, viewModel) }

internal fun selectEffect(
    args: ExecutionRuleDetailArgs,
    rulesState: State<*>,
    viewModel: ExecutionRulesSettingsViewModel,
): suspend CoroutineScope.() -> Unit = { selectRuleIfValid(args, rulesState, viewModel) }

internal fun closeEffect(
    viewModel: ExecutionRulesSettingsViewModel,
    onBack: () -> Unit,
    state: MutableState<*>,
): suspend CoroutineScope.() -> Unit = { collectRuleIntents(viewModel, onBack, state) }
