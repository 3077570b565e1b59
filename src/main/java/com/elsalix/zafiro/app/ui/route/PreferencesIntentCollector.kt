/*
 * Passes each effect from the preferences view model's intentFlow to callback while this stays in
 * composition. Collection is cancelled and restarted whenever the model or callback instance
 * changes, so a callback recreated on every recomposition restarts it each time.
 */
package com.elsalix.zafiro.app.ui.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.elsalix.zafiro.app.ui.model.OnboardingEffect
import com.elsalix.zafiro.app.ui.model.OnboardingPreferencesViewModel

@Composable
internal fun PreferencesIntentCollector(
    preferencesModel: OnboardingPreferencesViewModel,
    callback: (OnboardingEffect) -> Unit,
) {
    LaunchedEffect(preferencesModel, callback) {
        // Shared flow: collection never completes normally.
        preferencesModel.intentFlow.collect { intent ->
            callback(intent)
        }
    }
}
