package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.app.ui.model.ThemeMode
import unnamed.AgentScope

internal class ThemeModeEffect(
    private val mode: ThemeMode,
) {
    suspend operator fun invoke(scope: AgentScope) {
        // Applies the mode fixed at construction, not one read when run.
        ThemeController.setMode(mode)
    }
}
