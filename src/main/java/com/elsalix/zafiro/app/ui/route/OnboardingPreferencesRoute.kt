package com.elsalix.zafiro.app.ui.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elsalix.zafiro.app.ui.content.OnboardingPreferencesPage
import com.elsalix.zafiro.app.ui.model.OnboardingEffect
import com.elsalix.zafiro.app.ui.model.OnboardingPreferencesViewModel

@Composable
fun OnboardingPreferencesRoute(
    onFinished: (Boolean) -> Unit
) {
    val viewModel: OnboardingPreferencesViewModel = viewModel()
    val state by viewModel.stateHolder.collectAsState()

    LaunchedEffect(Unit) {
        viewModel.refreshPermissions()
    }
    LaunchedEffect(viewModel) {
        viewModel.intentFlow.collect {
            if (it == OnboardingEffect.Complete) onFinished(true)
        }
    }

    OnboardingPreferencesPage(state, viewModel::sendIntent)
}
