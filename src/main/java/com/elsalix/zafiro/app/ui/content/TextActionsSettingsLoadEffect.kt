package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel
import unnamed.AgentScope
import unnamed.LoadTextActions

internal class TextActionsSettingsLoadEffect(
    private val viewModel: TextActionSettingsViewModel,
) {
    suspend operator fun invoke(scope: AgentScope) {
        // Each run sends another LoadTextActions; repeated runs are not merged.
        viewModel.sendIntent(LoadTextActions)
    }
}
