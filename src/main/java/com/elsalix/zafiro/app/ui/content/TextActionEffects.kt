@file:JvmName("TextActionEffects")

package com.elsalix.zafiro.app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.TextActionDetailState

/* The effects of the text action pages, as the Java pages launch them. */

internal fun loadEffect(viewModel: TextActionSettingsViewModel): suspend CoroutineScope.() -> Unit =
    { TextActionsSettingsLoadEffect(viewModel)(this) }

internal fun toggleEffect(viewModel: TextActionSettingsViewModel, state: TextActionDetailState): suspend CoroutineScope.() -> Unit =
    { TextActionsDetailToggleEffect(viewModel, state)(this) }

internal fun editEffect(
    viewModel: TextActionSettingsViewModel,
    state: TextActionDetailState,
    items: State<*>,
): suspend CoroutineScope.() -> Unit = { TextActionsDetailEditEffect(viewModel, state, items)(this) }

internal fun closeEffect(
    viewModel: TextActionSettingsViewModel,
    onBack: () -> Unit,
    pending: MutableState<*>,
): suspend CoroutineScope.() -> Unit = { TextActionsDetailCloseEffect(viewModel, onBack, pending)(this) }
