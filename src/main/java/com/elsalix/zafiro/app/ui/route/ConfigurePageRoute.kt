package com.elsalix.zafiro.app.ui.route

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elsalix.zafiro.app.ui.content.ConfigureEditableField
import com.elsalix.zafiro.app.ui.content.ConfigureScreens
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel
import com.elsalix.zafiro.business.remote.TelemetryImpl
import com.elsalix.zafiro.repo.SettingsRepository
import java.util.concurrent.CancellationException
import unnamed.ConfigureEffect
import unnamed.ConfigureIntent
import unnamed.ConfigureRoute
import unnamed.FirstOnboardStep
import unnamed.ServiceRegistry
import unnamed.TelemetryEvent
import unnamed.telemetryValueOf

@Composable
fun ConfigurePageRoute(
    route: ConfigureRoute,
    onFinished: (ConfigureEffect) -> Unit
) {
    // Keyed by the route id: each configure route has its own view model
    val viewModel: ConfigureViewModel = viewModel(
        key = route.id,
    )
    val state by viewModel.stateHolder.collectAsState()
    // Saveable so an open editor survives activity recreation.
    var editingField by rememberSaveable { mutableStateOf<ConfigureEditableField?>(null) }

    // Re-initializes only when the route id changes, not on every recomposition.
    LaunchedEffect(route.id) {
        viewModel.initialize(route.scene, route.title, route.subtitle)
    }
    LaunchedEffect(viewModel) {
        // The open editor is cleared before the result is forwarded, so a stale editor is not
        // restored if the page is shown again.
        viewModel.intentFlow.collect { result ->
            editingField = null
            onFinished(result)
        }
    }

    ConfigureScreens.ConfigurePageContent(
        state,
        { intent: Any? -> viewModel.sendIntent(intent as ConfigureIntent) },
        editingField,
        { editingField = null },
        currentComposer,
        0
    )
}

// Runs only once: marks onboarding as completed and reports it with the configured provider.
suspend fun completeOnboarding() {
    // The flag is set before any telemetry is sent, so a second call returns here even if the
    // reporting below fails or is cancelled; the events are never retried.
    if (SettingsRepository.onboardingCompleted.get()) return
    SettingsRepository.onboardingCompleted.set(true)

    // Cancellation is rethrown so the calling coroutine still stops. Interruption restores the
    // thread's interrupt flag before rethrowing. Any other read failure yields null, which reports
    // the provider as "unknown".
    val appState = try {
        SettingsRepository.configReader.readConfigs().activeConfig()
    } catch (e: CancellationException) {
        throw e
    } catch (e: InterruptedException) {
        Thread.currentThread().interrupt()
        throw e
    } catch (e: Throwable) {
        null
    }

    // Trims nothing, only lowercases, so "Foo" becomes "foo"; a null or blank provider becomes
    // "unknown".
    val provider = appState
        ?.provider
        ?.lowercase()
        ?.takeIf { it.isNotBlank() }
        ?: "unknown"

    (ServiceRegistry.services[TelemetryImpl::class] as? TelemetryImpl)
        ?.track(
            event = TelemetryEvent.OnboardComplete,
            provider = telemetryValueOf(provider)
        )
    (ServiceRegistry.services[TelemetryImpl::class] as? TelemetryImpl)
        ?.track(event = FirstOnboardStep.INSTANCE)
}

