/*
 * Handles the language part of the theme settings screen through intents. It reads and stores the
 * language tag in SettingsRepository and toggles the state's boolean flag. On selection it emits
 * ApplyApplicationLocales as a one-off effect.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.flow.update
import unnamed.ApplyApplicationLocales
import unnamed.HideLoading
import unnamed.LoadLanguageIntent
import unnamed.SelectLanguageIntent
import unnamed.ShowLoading
import unnamed.ThemeSettingsUiState
import unnamed.ViewIntent

internal class ThemeSettingsViewModel :
    ComposeMviViewModel<ViewIntent, ThemeSettingsUiState, ApplyApplicationLocales>() {

    override fun initialState() = ThemeSettingsUiState("", false)

    override suspend fun handleIntent(intent: ViewIntent) = when (intent) {
        LoadLanguageIntent -> loadLanguage()
        ShowLoading -> stateFlow.update { ThemeSettingsUiState(it.languageTag, true) }
        HideLoading -> stateFlow.update { ThemeSettingsUiState(it.languageTag, false) }
        is SelectLanguageIntent -> selectLanguage(intent.language)
    }

    suspend fun loadLanguage() {
        val tag = SettingsRepository.languageTag.get()
        // Only the tag is replaced; the current flag value is carried over.
        stateFlow.update { ThemeSettingsUiState(tag, it.languageDialogVisible) }
    }

    suspend fun selectLanguage(tag: String) {
        // The state updates and the flag clears before the write. If set throws, sendEffect is
        // never reached.
        stateFlow.update { ThemeSettingsUiState(tag, false) }
        SettingsRepository.languageTag.set(tag.trim().toString())
        sendEffect(ApplyApplicationLocales(tag))
    }
}
