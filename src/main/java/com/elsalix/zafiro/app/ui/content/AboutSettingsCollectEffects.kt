/*
 * Hands every effect from the about-settings view model to an EffectCollector built from the given
 * scope, host and context.
 */
package com.elsalix.zafiro.app.ui.content

import android.content.Context
import com.elsalix.zafiro.app.ui.model.AboutSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.EffectCollector
import unnamed.EffectHost

suspend fun collectAboutSettingsEffects(
    viewModel: AboutSettingsViewModel,
    scope: CoroutineScope,
    item: EffectHost,
    context: Context
) {
    // collect suspends the caller until the flow completes or its coroutine is cancelled.
    viewModel.effects.flow.collect(EffectCollector(scope, item, context))
}
