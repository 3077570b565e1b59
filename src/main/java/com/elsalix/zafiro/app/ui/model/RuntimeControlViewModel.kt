/*
 * Backs a runtime settings screen: loadSettings reads five values from SettingsRepository into
 * state, and intents that set a value update the state. All but the preview intents also write the
 * value to SettingsRepository. Preview intents from slider drags change state only, while the
 * matching Changed intent writes the final value and closes any open notice. The private copy
 * extension at the end rebuilds the state positionally, so its argument order must follow the
 * state's constructor.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.model.RepetitionSensitivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.RuntimeControlIntent
import unnamed.RuntimeControlNotice
import unnamed.RuntimeControlUiState

/**
 * 运行控制页的 ViewModel
 *
 * 滑块拖动过程中的 Preview 意图只更新本地状态（[RuntimeControlUiState]），
 * 对应的 Changed 意图才通过 [SettingsRepository] 落盘，并清除当前提示。
 */
class RuntimeControlViewModel : ComposeMviViewModel<RuntimeControlIntent, RuntimeControlUiState, Unit>() {

    companion object {
        private const val TAG = "niki914_zafiro_RuntimeControlViewModel"
    }

    /**
     * Arguments are positional in constructor order; these values show until loadSettings replaces
     * them and remain if loading fails.
     */
    override fun initialState(): RuntimeControlUiState = RuntimeControlUiState(
        /* idleTimeoutSeconds = */ 60L,
        /* repeatCount        = */ 3,
        /* keepScreenOn       = */ true,
        /* sensitivity        = */ RepetitionSensitivity.DEFAULT,
        /* compactionPercent  = */ 70,
        /* notice             = */ null,
        /* isLoading          = */ false,
    )

    override suspend fun handleIntent(intent: RuntimeControlIntent) {
        when (intent) {
            RuntimeControlIntent.LoadSettings -> loadSettings()
            is RuntimeControlIntent.ShowNotice -> {
                // The intent's contents are not read; the same RuntimeControlNotice value is shown
                // every time.
                stateFlow.update { it.copy(activeDialog = RuntimeControlNotice) }
            }
            RuntimeControlIntent.DismissNotice -> {
                stateFlow.update { it.copy(activeDialog = null) }
            }
            is RuntimeControlIntent.PreviewIdleTimeout -> {
                stateFlow.update { it.copy(idleTimeoutSeconds = intent.seconds) }
            }
            is RuntimeControlIntent.IdleTimeoutChanged -> {
                stateFlow.update { it.copy(idleTimeoutSeconds = intent.seconds, activeDialog = null) }
                // State changes before the setting is written, so the screen shows the committed
                // value at once.
                SettingsRepository.llmIdleTimeoutSeconds.set(intent.seconds)
            }
            is RuntimeControlIntent.PreviewRepeatCount -> {
                stateFlow.update { it.copy(retryMaxAttempts = intent.count) }
            }
            is RuntimeControlIntent.RepeatCountChanged -> {
                stateFlow.update { it.copy(retryMaxAttempts = intent.count, activeDialog = null) }
                SettingsRepository.llmRetryMaxAttempts.set(intent.count)
            }
            is RuntimeControlIntent.KeepScreenOnToggle -> {
                stateFlow.update { it.copy(keepScreenOn = intent.enabled) }
                // Toggling writes immediately and, unlike the slider commits, leaves any open
                // notice in place.
                SettingsRepository.keepScreenOn.set(intent.enabled)
            }
            is RuntimeControlIntent.SelectRepetitionSensitivity -> {
                stateFlow.update { it.copy(repetitionSensitivity = intent.sensitivity, activeDialog = null) }
                // Persisted as the enum's label string, which loadSettings maps back to an entry.
                SettingsRepository.repetitionSensitivity.set(intent.sensitivity.label)
            }
            is RuntimeControlIntent.CompactionThresholdPreview -> {
                // 低于 15 视为关闭（0），否则限制在 [30, 95]
                val clamped = if (intent.percent >= 15) {
                    // For example, 20 becomes 30, 120 becomes 95 and 10 falls to 0, so the slider
                    // never shows a value from 1 to 29.
                    intent.percent.coerceIn(30, 95)
                } else 0
                stateFlow.update { it.copy(compactionThresholdPercent = clamped) }
            }
            is RuntimeControlIntent.CompactionThresholdChanged -> {
                // Uses the same rule as the preview, so for the same input the stored value
                // matches what the slider showed.
                val clamped = if (intent.percent >= 15) {
                    intent.percent.coerceIn(30, 95)
                } else 0
                stateFlow.update { it.copy(compactionThresholdPercent = clamped, activeDialog = null) }
                SettingsRepository.contextCompactionThresholdPercent.set(clamped)
            }
        }
    }

    suspend fun loadSettings() {
        // Old values stay visible while loading.
        stateFlow.update { it.copy(isLoading = true) }
        // runCatching also catches coroutine cancellation, so onFailure rethrows it before
        // treating anything else as a load failure.
        runCatching {
            val idle     = SettingsRepository.llmIdleTimeoutSeconds.get()
            val repeat   = SettingsRepository.llmRetryMaxAttempts.get()
            val keepOn   = SettingsRepository.keepScreenOn.get()
            // A stored label that matches no entry falls back to DEFAULT instead of failing the
            // load.
            val sens     = SettingsRepository.repetitionSensitivity.get().let { v -> RepetitionSensitivity.entries.firstOrNull { it.label == v } ?: RepetitionSensitivity.DEFAULT }
            // The stored percent is applied as read; the 15/30/95 rule applies only to slider
            // input.
            val compact  = SettingsRepository.contextCompactionThresholdPercent.get()
            stateFlow.update {
                it.copy(
                    idleTimeoutSeconds = idle,
                    retryMaxAttempts   = repeat,
                    keepScreenOn       = keepOn,
                    repetitionSensitivity = sens,
                    compactionThresholdPercent = compact,
                    isLoading          = false,
                )
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            Logger.log(Level.WARN, TAG, "load failed ${error.message}", null)
            // Values already in state stay, and only the loading flag is cleared.
            stateFlow.update { it.copy(isLoading = false) }
        }
    }
}

/** Kotlin copy over the Java state's constructor, field names as there. */
private fun RuntimeControlUiState.copy(
    idleTimeoutSeconds: Long = this.idleTimeoutSeconds,
    retryMaxAttempts: Int = this.retryMaxAttempts,
    keepScreenOn: Boolean = this.keepScreenOn,
    repetitionSensitivity: RepetitionSensitivity = this.repetitionSensitivity,
    compactionThresholdPercent: Int = this.compactionThresholdPercent,
    activeDialog: RuntimeControlNotice? = this.activeDialog,
    isLoading: Boolean = this.isLoading,
) = RuntimeControlUiState(
    idleTimeoutSeconds, retryMaxAttempts, keepScreenOn, repetitionSensitivity,
    compactionThresholdPercent, activeDialog, isLoading
)
