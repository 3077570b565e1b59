package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel
import unnamed.AgentScope
import unnamed.LoadTextActions
import unnamed.SaveTextActions
import unnamed.TextActionItemState

internal class TextActionsDetailToggleEffect(
    private val viewModel: TextActionSettingsViewModel,
    private val state: TextActionItemState,
) {
    suspend operator fun invoke(scope: AgentScope) {
        // Reads isLocked when run: a locked item sends SaveTextActions, an unlocked one
        // LoadTextActions.
        if (state.isLocked) viewModel.sendIntent(SaveTextActions) else viewModel.sendIntent(LoadTextActions)
    }
}
