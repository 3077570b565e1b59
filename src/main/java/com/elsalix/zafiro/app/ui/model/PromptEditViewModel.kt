/*
 * Drives a prompt editing screen from intents: LoadPrompt reads the stored prompt through
 * SettingsRepository.configReader, UpdatePrompt changes only the edited text in state, and
 * SavePrompt writes the current text back and then emits SaveSucceeded. The state keeps the edited
 * prompt next to savedPrompt, which holds the last text read or written, so the two match right
 * after a load or a successful save.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.PromptEditEffect
import unnamed.PromptEditIntent
import unnamed.PromptEditUiState

/**
 * Prompt 编辑页的 ViewModel
 *
 * - Prompt 通过 [SettingsRepository] 读写
 * - 保存成功后发送 [PromptEditEffect.SaveSucceeded]
 * - 加载失败时进入错误态
 */
class PromptEditViewModel : ComposeMviViewModel<PromptEditIntent, PromptEditUiState, PromptEditEffect>() {

    companion object {
        private const val TAG = "niki914_zafiro_PromptEditViewModel"
    }

    /**
     * Starts in the loading state with empty text, which stays until a LoadPrompt completes.
     */
    override fun initialState(): PromptEditUiState = PromptEditUiState(
        prompt = "",
        savedPrompt = "",
        isLoading = true,
        isSaving = false,
        hasError = false,
    )

    override suspend fun handleIntent(intent: PromptEditIntent) {
        when (intent) {
            PromptEditIntent.LoadPrompt -> load()
            is PromptEditIntent.UpdatePrompt -> {
                // Typing clears a shown load error but leaves savedPrompt untouched.
                stateFlow.update { it.copy(prompt = intent.prompt, hasError = false) }
            }
            PromptEditIntent.SavePrompt -> save()
        }
    }

    suspend fun load() {
        stateFlow.update { it.copy(isLoading = true, hasError = false) }
        try {
            val prompt = SettingsRepository.configReader.getPrompt()
            Logger.d(TAG, "load succeeded length=" + prompt.length)
            stateFlow.update {
                it.copy(
                    prompt = prompt,
                    savedPrompt = prompt,
                    isLoading = false,
                    hasError = false,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            // Restores the thread's interrupt flag before rethrowing, since catching
            // InterruptedException clears it.
            Thread.currentThread().interrupt()
            throw e
        } catch (t: Throwable) {
            Logger.log(Level.WARN, TAG, "load failed reason=${t.message}", null)
            // The previous prompt text stays, and hasError tells the screen to show the error
            // state.
            stateFlow.update { it.copy(isLoading = false, hasError = true) }
        }
    }

    suspend fun save() {
        // A second SavePrompt while one is marked in progress returns without writing.
        if (currentState.isSaving) return
        stateFlow.update { it.copy(isSaving = true) }
        try {
            // Read after isSaving is set, so savedPrompt records exactly the text that was
            // written, not any later edit.
            val promptToSave = currentState.prompt
            SettingsRepository.configReader.savePrompt(promptToSave)
            Logger.i(TAG, "save succeeded length=${promptToSave.length}")
            stateFlow.update { it.copy(savedPrompt = promptToSave, isSaving = false) }
            sendEffect(PromptEditEffect.SaveSucceeded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (t: Throwable) {
            Logger.log(Level.WARN, TAG, "save failed reason=${t.message}", null)
            // A failed save sets no error flag and sends no effect; only isSaving is reset.
            stateFlow.update { it.copy(isSaving = false) }
        }
    }
}
