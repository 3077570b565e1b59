/*
 * Marks setup as completed when the done page enters composition, once per entry rather than on
 * each recomposition.
 */
package com.elsalix.zafiro.app.ui.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.elsalix.zafiro.repo.SettingsRepository

@Composable
fun DonePageRoute() {
    LaunchedEffect(Unit) {
        completeOnboarding()
    }
}

private suspend fun completeOnboarding() {
    SettingsRepository.Premium.markSetupCompleted()
}
