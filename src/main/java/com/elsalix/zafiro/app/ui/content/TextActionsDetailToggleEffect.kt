package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel
import com.elsalix.zafiro.app.ui.model.TextActionIntent
import kotlinx.coroutines.CoroutineScope
import unnamed.TextActionDetailState

internal class TextActionsDetailToggleEffect(
    private val viewModel: TextActionSettingsViewModel,
    private val state: TextActionDetailState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reads active when run: a new action starts a blank draft, an existing one loads the
        // stored actions.
        if (state.active) viewModel.sendIntent(TextActionIntent.NewAction) else viewModel.sendIntent(TextActionIntent.Load)
    }
}
