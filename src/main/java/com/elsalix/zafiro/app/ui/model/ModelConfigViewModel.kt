package com.elsalix.zafiro.app.ui.model

import androidx.lifecycle.viewModelScope
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.ConfigFieldSupport
import unnamed.ModelConfigIntent
import unnamed.ModelConfigState

/** The saved configs list page; adding and editing go through the configure page (ConfigureViewModel). */
class ModelConfigViewModel : ComposeMviViewModel<ModelConfigIntent, ModelConfigState, Unit>() {
    val uiState: StateFlow<ModelConfigState> get() = stateHolder

    init {
        // Every change of the saved configs (here or on the configure page) reloads the list.
        viewModelScope.launch { SettingsRepository.configReader.flow.collect { load() } }
    }

    override fun initialState() = ModelConfigState()

    override suspend fun handleIntent(intent: ModelConfigIntent) {
        when (intent) {
            ModelConfigIntent.Load -> load()
            is ModelConfigIntent.Delete -> deleteSavedConfig(intent.configId)
        }
    }

    private suspend fun load() {
        val snapshot = readSavedConfigs()
        updateState { ModelConfigState(ConfigFieldSupport.toItems(snapshot), snapshot.activeId) }
    }
}
