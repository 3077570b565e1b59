/*
 * Passes null to ThemeController.setSeedColor in place of an index and holds no state of its own.
 */
package com.elsalix.zafiro.app.ui.content

import kotlinx.coroutines.CoroutineScope
import com.elsalix.zafiro.app.ui.model.ThemeController

internal class ThemeSeedColorResetEffect {
    suspend operator fun invoke(scope: CoroutineScope) {
        ThemeController.setSeedColor(null)
    }
}
