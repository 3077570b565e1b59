/*
 * Hands every emission of the theme view model's intentFlow to LanguageEffectCollector.themeEvents
 * and suspends for as long as that flow keeps emitting.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.ThemeSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.LanguageEffectCollector

internal class ThemeLanguageEffect(
    private val viewModel: ThemeSettingsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.intentFlow.collect(
            LanguageEffectCollector.themeEvents
        )
    }
}
