/*
 * Returns a lambda that hands each onboarding intent to the preferences view model; it is not
 * remembered, so each recomposition yields a new instance.
 */
package com.elsalix.zafiro.app.ui.route

import androidx.compose.runtime.Composable
import com.elsalix.zafiro.app.ui.model.OnboardingIntent
import com.elsalix.zafiro.app.ui.model.OnboardingPreferencesViewModel

@Composable
internal fun PreferencesIntentSender(
    preferencesModel: OnboardingPreferencesViewModel,
): (OnboardingIntent) -> Unit {
    return { intent ->
        preferencesModel.sendIntent(intent)
    }
}
