package com.elsalix.zafiro.app.ui.model

import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.app.ui.content.AboutScreens
import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.AboutSettingsAction
import unnamed.AboutSettingsEffect
import unnamed.AboutSettingsState

/** The about page's rows, in the order shown. */
enum class AboutSettingsItemId { AuthorHomepage, Github, Afdian, Telegram, FeatureFeedback, BugFeedback }

/** The about page: opens its links and feedback pages, and keeps the telemetry switch (after its note). */
class AboutSettingsViewModel : ComposeMviViewModel<AboutSettingsAction, AboutSettingsState, AboutSettingsEffect>() {
    override fun initialState(): AboutSettingsState = AboutScreens.aboutPageState()

    override suspend fun handleIntent(intent: AboutSettingsAction) {
        when (intent) {
            AboutSettingsAction.Init -> {
                val enabled = SettingsRepository.telemetryEnabled.get()
                updateState { it.copy(telemetryEnabled = enabled) }
            }
            // A row without an address opens nothing.
            is AboutSettingsAction.OpenLink -> intent.item.uri?.let { sendEffect(AboutSettingsEffect.OpenUri(it)) }
            is AboutSettingsAction.Feedback -> intent.item.uri?.let { sendEffect(AboutSettingsEffect.OpenUri(it)) }
            AboutSettingsAction.ToggleTelemetry -> updateState { it.copy(showTelemetryPrivacy = true) }
            AboutSettingsAction.DismissTelemetryNote -> updateState { it.copy(showTelemetryPrivacy = false) }
            AboutSettingsAction.ConfirmTelemetryNote -> {
                val enabled = !currentState.telemetryEnabled
                updateState { it.copy(telemetryEnabled = enabled, showTelemetryPrivacy = false) }
                SettingsRepository.telemetryEnabled.set(enabled)
            }
        }
    }
}
