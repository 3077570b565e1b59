package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.ThemeController
import unnamed.AgentScope

internal class ThemeSeedColorResetEffect {
    suspend operator fun invoke(scope: AgentScope) {
        // Holds no constructor values, so every run sends the same null.
        ThemeController.setSeedColor(null)
    }
}
