/*
 * Hands every effect from the about-settings view model to an EffectCollector built from the given
 * scope, host and context.
 */
package com.elsalix.zafiro.app.ui.content

import android.content.Context
import com.elsalix.zafiro.app.ui.model.AboutSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.UriHandler
import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import unnamed.AboutSettingsEffect

suspend fun collectAboutSettingsEffects(
    viewModel: AboutSettingsViewModel,
    scope: CoroutineScope,
    item: UriHandler,
    context: Context
) {
    // collect suspends the caller until the flow completes or its coroutine is cancelled.
    viewModel.intentFlow.collect { effect ->
        // A failure is logged instead of thrown, so a single bad effect does not stop collection.
        runCatching {
            when (effect) {
                is AboutSettingsEffect.OpenUri -> item.openUri(effect.uri)
            }
        }.onFailure {
            Logger.log(Level.WARN, "appdev_zafiro_AboutSettings", "open effect failed: ${it.message}", null)
        }
    }
}
