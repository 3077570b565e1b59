package com.elsalix.zafiro.app.ui.model

import androidx.lifecycle.viewModelScope
import com.elsalix.logging.Level
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.model.RuntimeTakeoverTarget
import unnamed.AppLogger
import unnamed.DeleteConfirmation
import unnamed.TakeoverDraftUi
import unnamed.TakeoverRuleEntity
import unnamed.TakeoverRuleUi
import unnamed.TakeoverSettingsEffect
import unnamed.TakeoverSettingsError
import unnamed.TakeoverSettingsIntent
import unnamed.TakeoverSettingsState
import unnamed.ValidationError
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TakeoverSettingsViewModel :
    ComposeMviViewModel<TakeoverSettingsState, TakeoverSettingsIntent, TakeoverSettingsEffect>() {

    companion object {
        private const val TAG = "niki914_zafiro_TakeoverSettingsViewModel"

        // Signals that the stored takeover rules or the default target changed.
        val rulesChanged = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    }

    init {
        viewModelScope.launch {
            rulesChanged.collect { load() }
        }
    }

    override fun initialState(): TakeoverSettingsState = TakeoverSettingsState(
        items = emptyList(),
        defaultTarget = TakeoverTarget.Zafiro,
        editor = TakeoverDraftUi(),
        isLoading = true,
        isSaving = false,
        inlineError = null,
        deleteConfirmation = null,
    )

    override suspend fun handleIntent(intent: TakeoverSettingsIntent) {
        when (intent) {
            TakeoverSettingsIntent.Load -> load()
            TakeoverSettingsIntent.NewRule -> {
                val draft = TakeoverDraftUi()
                mutableState.update { it.copy(editor = prepareDraft(draft), inlineError = null) }
            }
            is TakeoverSettingsIntent.EditRule -> {
                val index = currentState.items.indexOfFirst { it.id == intent.ruleId }
                // An id that is no longer in the list is ignored.
                if (index < 0) return
                val rule = currentState.items.getOrNull(index) ?: return
                val draft = TakeoverDraftUi(
                    index = index,
                    originalId = rule.id,
                    id = rule.id,
                    name = rule.name,
                    target = rule.target,
                    patterns = rule.patterns.joinToString("\n"),
                    enabled = rule.enabled,
                )
                mutableState.update { it.copy(editor = prepareDraft(draft), inlineError = null) }
            }
            is TakeoverSettingsIntent.ToggleItemEnabled -> toggleItemEnabled(intent.index, intent.enabled)
            is TakeoverSettingsIntent.UpdateName -> mutableState.update {
                it.copy(editor = it.editor.copy(name = intent.name, nameError = null))
            }
            is TakeoverSettingsIntent.UpdateTarget -> mutableState.update {
                it.copy(editor = it.editor.copy(target = intent.target))
            }
            is TakeoverSettingsIntent.UpdateEnabled -> mutableState.update {
                it.copy(editor = it.editor.copy(enabled = intent.enabled))
            }
            is TakeoverSettingsIntent.UpdatePatterns -> mutableState.update {
                it.copy(editor = it.editor.copy(patterns = intent.patterns, patternsError = null))
            }
            TakeoverSettingsIntent.Save -> save()
            is TakeoverSettingsIntent.SetDefaultTarget -> setDefaultTarget(intent.target)
            TakeoverSettingsIntent.RequestDelete -> {
                // Only a draft opened from an existing row has an index. A new rule cannot be
                // deleted.
                val index = currentState.editor.index ?: return
                val name = currentState.items.getOrNull(index)?.name ?: return
                mutableState.update {
                    it.copy(inlineError = null, deleteConfirmation = DeleteConfirmation(name))
                }
            }
            TakeoverSettingsIntent.DismissDelete -> mutableState.update { it.copy(deleteConfirmation = null) }
            TakeoverSettingsIntent.ConfirmDelete -> {
                // The confirmation is cleared before deleting, so a repeated confirm does nothing
                // while the delete runs.
                if (currentState.deleteConfirmation != null) {
                    mutableState.update { it.copy(deleteConfirmation = null) }
                    deleteCurrent()
                }
            }
        }
    }

    suspend fun load() {
        mutableState.update { it.copy(isLoading = true) }
        val start = System.currentTimeMillis()
        // On failure the previously loaded items and default target are kept. Only the error and
        // the loading flag change.
        runCatchingCancellable {
            val items = SettingsRepository.repository.listRules().map { it.toTakeoverRuleUi() }
            val defaultTarget = SettingsRepository.repository.getDefaultTakeoverTarget().toUiTakeoverTarget()
            AppLogger.debug(
                TAG,
                "load rules=${items.size} defaultTarget=$defaultTarget elapsedMs=${System.currentTimeMillis() - start}"
            )
            mutableState.update {
                it.copy(items = items, defaultTarget = defaultTarget, isLoading = false, inlineError = null)
            }
        }.onFailure { error ->
            AppLogger.log(Level.WARN, TAG, "load failed reason=${error.message}", null)
            mutableState.update {
                it.copy(isLoading = false, inlineError = TakeoverSettingsError.LoadFailed(error.message))
            }
        }
    }

    suspend fun save() {
        val current = currentState.editor
        val name = current.name.trim()
        // Trims each line and drops blank ones, so " a \n\n b " becomes ["a", "b"] and is stored
        // back in the editor as "a\nb".
        val normalizedPatterns = current.patterns.lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toList()
        val draft = current.copy(name = name, patterns = normalizedPatterns.joinToString("\n"))
        // A draft with no id is a new rule and gets a fresh "takeover-<uuid>" key. Editing keeps
        // the existing id.
        val ruleId = draft.id ?: "takeover-${UUID.randomUUID()}"
        val rule = TakeoverRuleEntity(
            ruleId,
            name,
            draft.target.toRuntimeTakeoverTarget(),
            draft.enabled,
            normalizedPatterns,
        )

        val validation = mutableListOf<ValidationError>()
        if (name.trim().isBlank()) {
            validation.add(ValidationError("name", "Required field 'name' is missing."))
        }
        if (normalizedPatterns.map { it.trim() }.filter { !it.isBlank() }.isEmpty()) {
            validation.add(ValidationError("patterns", "At least one takeover pattern is required."))
        }
        if (validation.isNotEmpty()) {
            AppLogger.log(
                Level.WARN,
                TAG,
                "save rejected validation=" + validation.joinToString { "${it.field}: ${it.message}" },
                null
            )
            val fields = validation.map { it.field }.toSet()
            val nameMissing = "name" in fields
            val patternsMissing = "patterns" in fields
            // The trimmed draft stays in the editor even when rejected, so the user sees the
            // normalized text next to the error flags.
            setState { it.copy(editor = draft.copy(nameError = nameMissing, patternsError = patternsMissing)) }
            sendEffect(
                if (nameMissing) TakeoverSettingsEffect.FocusNameField else TakeoverSettingsEffect.FocusPatternsField
            )
            return
        }
        mutableState.update { it.copy(editor = draft, isSaving = true, inlineError = null) }

        runCatchingCancellable {
            // The originalId passed here lets the repository tell which stored rule this draft
            // replaces.
            SettingsRepository.repository.saveTakeoverRule(draft.originalId, rule)
            AppLogger.info(TAG, "save succeeded ruleId=${rule.id}")
            val savedItem = rule.toTakeoverRuleUi()
            val items = currentState.items.toMutableList()
            val index = draft.index
            // The remembered index is used only while it is still in range. Otherwise the saved
            // rule is appended.
            if (index != null && index in items.indices) {
                items[index] = savedItem
            } else {
                items.add(savedItem)
            }
            mutableState.update {
                it.copy(
                    items = items,
                    editor = prepareDraft(
                        draft.copy(index = items.indexOf(savedItem), originalId = rule.id, id = rule.id)
                    ),
                    isSaving = false,
                    inlineError = null,
                )
            }
            // This triggers a full reload in every instance. The list updated above is what shows
            // until that reload finishes.
            rulesChanged.tryEmit(Unit)
            sendEffect(TakeoverSettingsEffect.CloseEditor)
        }.onFailure { error ->
            AppLogger.log(Level.WARN, TAG, "save failed reason=${error.message}", null)
            mutableState.update {
                it.copy(isSaving = false, inlineError = TakeoverSettingsError.SaveFailed(error.message))
            }
        }
    }

    suspend fun deleteCurrent() {
        val ruleId = currentState.editor.id ?: return
        val index = currentState.editor.index
        mutableState.update { it.copy(isSaving = true) }
        runCatchingCancellable {
            SettingsRepository.repository.deleteByKey(ruleId)
            AppLogger.info(TAG, "deleteCurrent succeeded ruleId=$ruleId")
            // Removes the row at the editor's index when one is known. Otherwise it removes every
            // row with the matching id.
            val nextItems = if (index != null) {
                currentState.items.filterIndexed { itemIndex, _ -> itemIndex != index }
            } else {
                currentState.items.filter { it.id != ruleId }
            }
            mutableState.update {
                it.copy(items = nextItems, editor = TakeoverDraftUi(), isSaving = false, inlineError = null)
            }
            rulesChanged.tryEmit(Unit)
            sendEffect(TakeoverSettingsEffect.CloseEditor)
        }.onFailure { error ->
            AppLogger.log(Level.WARN, TAG, "deleteCurrent failed ruleId=$ruleId reason=${error.message}", null)
            mutableState.update {
                it.copy(isSaving = false, inlineError = TakeoverSettingsError.DeleteFailed(error.message))
            }
        }
    }

    suspend fun setDefaultTarget(target: TakeoverTarget) {
        val previous = currentState.defaultTarget
        // The new target is shown at once. On failure it is put back to the value captured before
        // this call.
        mutableState.update { it.copy(defaultTarget = target, isSaving = true, inlineError = null) }
        runCatchingCancellable {
            SettingsRepository.repository.setDefaultTakeoverTarget(target.toRuntimeTakeoverTarget())
            AppLogger.info(TAG, "setDefaultTarget target=$target")
            mutableState.update { it.copy(isSaving = false) }
            rulesChanged.tryEmit(Unit)
        }.onFailure { error ->
            AppLogger.log(Level.WARN, TAG, "setDefaultTarget failed target=$target reason=${error.message}", null)
            mutableState.update {
                it.copy(
                    defaultTarget = previous,
                    isSaving = false,
                    inlineError = TakeoverSettingsError.SaveFailed(error.message),
                )
            }
        }
    }

    suspend fun toggleItemEnabled(index: Int, enabled: Boolean) {
        // An index outside the list is ignored.
        val currentItem = currentState.items.getOrNull(index) ?: return
        val previousItems = currentState.items
        val optimisticItems = currentState.items.toMutableList()
        optimisticItems[index] = currentItem.copy(enabled = enabled)
        // Optimistic update. On failure the whole list goes back to the snapshot taken here, which
        // also discards any other change made to it in the meantime.
        setState { it.copy(items = optimisticItems) }
        runCatchingCancellable {
            SettingsRepository.repository.setEnabledForKind(currentItem.id, enabled)
            AppLogger.info(TAG, "toggleItemEnabled ruleId=${currentItem.id} enabled=$enabled")
            mutableState.update { it.copy(isSaving = false) }
            rulesChanged.tryEmit(Unit)
        }.onFailure { error ->
            AppLogger.log(
                Level.WARN,
                TAG,
                "toggleItemEnabled failed ruleId=${currentItem.id} reason=${error.message}",
                null
            )
            setState {
                it.copy(items = previousItems, inlineError = TakeoverSettingsError.SaveFailed(error.message))
            }
        }
    }
}

/** Like [runCatching], but rethrows cancellation and restores the interrupt flag. */
private inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: InterruptedException) {
        Thread.currentThread().interrupt()
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

/**
 * Exhaustive when. Adding a target to either enum fails to compile until both mappings cover it.
 */
private fun RuntimeTakeoverTarget.toUiTakeoverTarget(): TakeoverTarget = when (this) {
    RuntimeTakeoverTarget.NATIVE_ASSISTANT -> TakeoverTarget.NativeAssistant
    RuntimeTakeoverTarget.ZAFIRO -> TakeoverTarget.Zafiro
}

private fun TakeoverTarget.toRuntimeTakeoverTarget(): RuntimeTakeoverTarget = when (this) {
    TakeoverTarget.NativeAssistant -> RuntimeTakeoverTarget.NATIVE_ASSISTANT
    TakeoverTarget.Zafiro -> RuntimeTakeoverTarget.ZAFIRO
}

private fun TakeoverRuleEntity.toTakeoverRuleUi(): TakeoverRuleUi =
    TakeoverRuleUi(id, name, target.toUiTakeoverTarget(), patterns, enabled)
