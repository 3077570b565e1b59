package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.ThemeSettingsViewModel
import unnamed.AgentScope
import unnamed.LoadLanguageIntent

internal class ThemeSettingsLoadEffect(
    private val viewModel: ThemeSettingsViewModel,
) {
    suspend operator fun invoke(scope: AgentScope) {
        // Each run sends LoadLanguageIntent once and requests nothing else.
        viewModel.sendIntent(LoadLanguageIntent)
    }
}
