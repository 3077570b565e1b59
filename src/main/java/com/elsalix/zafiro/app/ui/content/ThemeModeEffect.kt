/*
 * Passes the ThemeMode given at construction to ThemeController.setMode each time this effect is
 * invoked.
 */
package com.elsalix.zafiro.app.ui.content

import kotlinx.coroutines.CoroutineScope
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.app.ui.model.ThemeMode

internal class ThemeModeEffect(
    private val mode: ThemeMode,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        ThemeController.setMode(mode)
    }
}
