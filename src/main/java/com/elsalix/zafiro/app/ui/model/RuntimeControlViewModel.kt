package com.elsalix.zafiro.app.ui.model

import com.elsalix.logging.Level
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.model.RepetitionSensitivity
import kotlinx.coroutines.flow.update
import unnamed.Logger
import unnamed.RuntimeControlIntent
import unnamed.RuntimeControlNotice
import unnamed.RuntimeControlUiState

/**
 * 运行控制页的 ViewModel
 *
 * 滑块拖动过程中的 Preview 意图只更新本地状态（[RuntimeControlUiState]），
 * 对应的 Changed 意图才通过 [SettingsRepository] 落盘，并清除当前提示。
 */
class RuntimeControlViewModel : ComposeMviViewModel<RuntimeControlUiState, RuntimeControlIntent, Unit>() {

    companion object {
        private const val TAG = "niki914_zafiro_RuntimeControlViewModel"
    }

    /**
     * These defaults stay on screen until loadSettings succeeds. isLoading starts false and is set
     * only by loadSettings.
     */
    override fun initialState(): RuntimeControlUiState = RuntimeControlUiState(
        idleTimeoutSeconds = 60L,
        repeatCount        = 3,
        keepScreenOn       = true,
        sensitivity        = RepetitionSensitivity.DEFAULT,
        compactionPercent  = 70,
        notice             = null,
        isLoading          = false,
    )

    override suspend fun handleIntent(intent: RuntimeControlIntent) {
        when (intent) {
            RuntimeControlIntent.LoadSettings -> loadSettings()
            is RuntimeControlIntent.ShowNotice -> {
                // The notice is always set to the single RuntimeControlNotice value, whatever the
                // intent carries.
                _uiState.update { it.copy(notice = RuntimeControlNotice) }
            }
            RuntimeControlIntent.DismissNotice -> {
                _uiState.update { it.copy(notice = null) }
            }
            is RuntimeControlIntent.PreviewIdleTimeout -> {
                // A preview only changes local state. Nothing is saved and any notice stays
                // visible.
                _uiState.update { it.copy(idleTimeoutSeconds = intent.seconds) }
            }
            is RuntimeControlIntent.IdleTimeoutChanged -> {
                _uiState.update { it.copy(idleTimeoutSeconds = intent.seconds, notice = null) }
                // State is updated before the save. If the save throws, the exception leaves
                // handleIntent and the screen already shows the unsaved value.
                SettingsRepository.idleTimeout.save(intent.seconds)
            }
            is RuntimeControlIntent.PreviewRepeatCount -> {
                _uiState.update { it.copy(repeatCount = intent.count) }
            }
            is RuntimeControlIntent.RepeatCountChanged -> {
                _uiState.update { it.copy(repeatCount = intent.count, notice = null) }
                SettingsRepository.repeatCount.save(intent.count)
            }
            is RuntimeControlIntent.KeepScreenOnToggle -> {
                // Unlike the other settings, toggling this leaves the current notice in place.
                _uiState.update { it.copy(keepScreenOn = intent.enabled) }
                SettingsRepository.keepScreenOn.save(intent.enabled)
            }
            is RuntimeControlIntent.SelectRepetitionSensitivity -> {
                _uiState.update { it.copy(sensitivity = intent.sensitivity, notice = null) }
                SettingsRepository.sensitivityValue.save(intent.sensitivity.value)
            }
            is RuntimeControlIntent.CompactionThresholdPreview -> {
                // 低于 15 视为关闭（0），否则限制在 [30, 95]
                val clamped = if (intent.percent >= 15) {
                    // For example, 10 becomes 0 (off), 20 becomes 30, 50 stays 50 and 99 becomes
                    // 95.
                    intent.percent.coerceIn(30, 95)
                } else 0
                _uiState.update { it.copy(compactionPercent = clamped) }
            }
            is RuntimeControlIntent.CompactionThresholdChanged -> {
                // This must use the same rule as the preview, so the saved value matches what the
                // slider showed.
                val clamped = if (intent.percent >= 15) {
                    intent.percent.coerceIn(30, 95)
                } else 0
                _uiState.update { it.copy(compactionPercent = clamped, notice = null) }
                SettingsRepository.compactionPercent.save(clamped)
            }
        }
    }

    suspend fun loadSettings() {
        _uiState.update { it.copy(isLoading = true) }
        // The state is updated only after all five loads succeed. If any load fails, every field
        // keeps its previous value.
        runCatching {
            val idle     = SettingsRepository.idleTimeout.load()
            val repeat   = SettingsRepository.repeatCount.load()
            val keepOn   = SettingsRepository.keepScreenOn.load()
            val sens     = SettingsRepository.getSensitivity()
            // The stored percent is used as-is. The 0 or [30, 95] clamp applies only to slider
            // intents.
            val compact  = SettingsRepository.compactionPercent.load()
            _uiState.update {
                it.copy(
                    idleTimeoutSeconds = idle,
                    repeatCount        = repeat,
                    keepScreenOn       = keepOn,
                    sensitivity        = sens,
                    compactionPercent  = compact,
                    isLoading          = false,
                )
            }
        }.onFailure { error ->
            Logger.log(Level.WARN, TAG, "load failed ${error.message}", null)
            _uiState.update { it.copy(isLoading = false) }
        }
    }
}
