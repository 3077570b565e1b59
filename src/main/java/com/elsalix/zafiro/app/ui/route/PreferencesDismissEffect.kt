/*
 * Calls emitDismiss on the preferences view model once, when this enters composition; the Unit key
 * keeps recompositions from calling it again.
 */
package com.elsalix.zafiro.app.ui.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.elsalix.zafiro.app.ui.model.OnboardingPreferencesViewModel

@Composable
internal fun PreferencesDismissEffect(
    preferencesModel: OnboardingPreferencesViewModel,
) {
    LaunchedEffect(Unit) {
        preferencesModel.emitDismiss()
    }
}
