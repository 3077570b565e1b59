/*
 * Asks the theme settings view model to load language settings; each run sends another
 * LoadLanguageIntent, and repeated runs are not merged.
 */
package com.elsalix.zafiro.app.ui.content

import kotlinx.coroutines.CoroutineScope
import com.elsalix.zafiro.app.ui.model.ThemeSettingsViewModel
import unnamed.LoadLanguageIntent

internal class ThemeSettingsLoadEffect(
    private val viewModel: ThemeSettingsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sendIntent(LoadLanguageIntent)
    }
}
