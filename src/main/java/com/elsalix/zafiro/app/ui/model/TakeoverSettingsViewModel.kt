/*
 * Runs the takeover-rule settings screen as an MVI view model. handleIntent either edits the draft
 * form held in state or calls load, save, deleteCurrent, setDefaultTarget or toggleItemEnabled.
 * Each of those writes through SettingsRepository.defaults, rebuilds the immutable
 * TakeoverSettingsState with the private copy helper at the end, and emits on the shared
 * rulesChanged flow when it succeeds. Every instance collects that flow for the life of its
 * viewModelScope and reloads, so a write made by one instance also refreshes the others and
 * itself. Failures become an inlineError through runCatchingCancellable, while cancellation and
 * interruption still propagate.
 */
package com.elsalix.zafiro.app.ui.model

import androidx.lifecycle.viewModelScope
import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.model.RuntimeTakeoverTarget
import unnamed.DeleteConfirmation
import unnamed.TakeoverDraftUi
import unnamed.TakeoverRule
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
    ComposeMviViewModel<TakeoverSettingsIntent, TakeoverSettingsState, TakeoverSettingsEffect>() {

    companion object {
        private const val TAG = "niki914_zafiro_TakeoverSettingsViewModel"

        // Signals that the stored takeover rules or the default target changed.
        val rulesChanged = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    }

    /**
     * The collector also fires after this instance's own writes, so the list is reread from the
     * repository after every successful save, delete, toggle or default change.
     */
    init {
        viewModelScope.launch {
            rulesChanged.collect { load() }
        }
    }

    /**
     * isLoading starts true so the screen shows a loading state until the first load finishes; the
     * Zafiro default is only a placeholder until the repository value arrives.
     */
    override fun initialState(): TakeoverSettingsState = TakeoverSettingsState(
        /* items = */ emptyList<TakeoverRuleUi>(),
        /* defaultTarget = */ TakeoverTarget.Zafiro,
        /* formState = */ TakeoverDraftUi(),
        /* isLoading = */ true,
        /* isSaving = */ false,
        /* inlineError = */ null,
        /* deleteConfirmation = */ null,
    )

    override suspend fun handleIntent(intent: TakeoverSettingsIntent) {
        when (intent) {
            TakeoverSettingsIntent.Load -> load()
            TakeoverSettingsIntent.NewRule -> {
                val draft = TakeoverDraftUi()
                // A fresh draft has no index and no id, so save treats it as a new rule and
                // generates its id.
                stateFlow.update { it.copy(formState = TakeoverSettingsStateKt.withNormalizedPatterns(draft), inlineError = null) }
            }
            is TakeoverSettingsIntent.EditRule -> {
                // The row is found by id, and its position is stored in the draft so save can
                // replace that row in place instead of appending.
                val index = currentState.items.indexOfFirst { it.id == intent.ruleId }
                if (index < 0) return
                val rule = currentState.items.getOrNull(index) ?: return
                // Patterns are joined with newlines into one editable text block, which save
                // splits back into lines.
                val draft = TakeoverDraftUi(
                    index = index,
                    originalId = rule.id,
                    id = rule.id,
                    name = rule.name,
                    target = rule.target,
                    patterns = rule.patterns.joinToString("\n"),
                    enabled = rule.enabled,
                )
                stateFlow.update { it.copy(formState = TakeoverSettingsStateKt.withNormalizedPatterns(draft), inlineError = null) }
            }
            is TakeoverSettingsIntent.ToggleItemEnabled -> toggleItemEnabled(intent.index, intent.enabled)
            is TakeoverSettingsIntent.UpdateName -> stateFlow.update {
                // Typing in a field clears only that field's error flag, so a validation error
                // stays visible until the user edits the field it belongs to.
                it.copy(formState = it.formState.copy(name = intent.name, nameError = null))
            }
            is TakeoverSettingsIntent.UpdateTarget -> stateFlow.update {
                it.copy(formState = it.formState.copy(target = intent.target))
            }
            is TakeoverSettingsIntent.UpdateEnabled -> stateFlow.update {
                it.copy(formState = it.formState.copy(enabled = intent.enabled))
            }
            is TakeoverSettingsIntent.UpdatePatterns -> stateFlow.update {
                it.copy(formState = it.formState.copy(patterns = intent.patterns, patternsError = null))
            }
            TakeoverSettingsIntent.Save -> save()
            is TakeoverSettingsIntent.SetDefaultTarget -> setDefaultTarget(intent.target)
            TakeoverSettingsIntent.RequestDelete -> {
                // Only a draft opened from an existing row has an index, so a new, unsaved draft
                // cannot request deletion; the row's name is shown in the confirmation.
                val index = currentState.formState.index ?: return
                val name = currentState.items.getOrNull(index)?.name ?: return
                stateFlow.update {
                    it.copy(inlineError = null, deleteConfirmation = DeleteConfirmation(name))
                }
            }
            TakeoverSettingsIntent.DismissDelete -> stateFlow.update { it.copy(deleteConfirmation = null) }
            TakeoverSettingsIntent.ConfirmDelete -> {
                // The pending confirmation acts as a guard: a confirm that arrives without an open
                // dialog deletes nothing, and the dialog is cleared before the delete starts.
                if (currentState.deleteConfirmation != null) {
                    stateFlow.update { it.copy(deleteConfirmation = null) }
                    deleteCurrent()
                }
            }
        }
    }

    suspend fun load() {
        // On failure the previously loaded items stay in state and only isLoading and the error
        // change.
        stateFlow.update { it.copy(isLoading = true) }
        val start = System.currentTimeMillis()
        runCatchingCancellable {
            val items = (SettingsRepository.defaults.listRules() as List<TakeoverRule>).map { it.toTakeoverRuleUi() }
            // When the repository has no stored default, ZAFIRO is used.
            val defaultTarget = (SettingsRepository.defaults.getDefaultTarget() ?: RuntimeTakeoverTarget.ZAFIRO).toUiTakeoverTarget()
            Logger.d(
                TAG,
                "load rules=${items.size} defaultTarget=$defaultTarget elapsedMs=${System.currentTimeMillis() - start}"
            )
            stateFlow.update {
                it.copy(items = items, defaultTarget = defaultTarget, isLoading = false, inlineError = null)
            }
        }.onFailure { error ->
            Logger.log(Level.WARN, TAG, "load failed reason=${error.message}", null)
            stateFlow.update {
                it.copy(isLoading = false, inlineError = TakeoverSettingsError.LoadFailed(error.message))
            }
        }
    }

    suspend fun save() {
        val current = currentState.formState
        // Normalizes the form before validating: the name is trimmed, and patterns are split into
        // lines, trimmed, and blank lines are dropped, so " a \n\n b " becomes ["a", "b"] and is
        // written back as "a\nb".
        val name = current.name.trim()
        val normalizedPatterns = current.patterns.lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toList()
        val draft = current.copy(name = name, patterns = normalizedPatterns.joinToString("\n"))
        // An existing rule keeps its id; a new one gets "takeover-" followed by a random UUID.
        val ruleId = draft.id ?: "takeover-${UUID.randomUUID()}"
        val rule = TakeoverRule(
            ruleId,
            name,
            draft.target.toRuntimeTakeoverTarget(),
            draft.enabled,
            normalizedPatterns,
        )

        // Both checks run, so both errors can be reported at once; focus then goes to the name
        // field if the name is missing, otherwise to the patterns field.
        val validation = mutableListOf<ValidationError>()
        if (name.trim().isBlank()) {
            validation.add(ValidationError("name", "Required field 'name' is missing."))
        }
        if (normalizedPatterns.map { it.trim() }.filter { !it.isBlank() }.isEmpty()) {
            validation.add(ValidationError("patterns", "At least one takeover pattern is required."))
        }
        if (validation.isNotEmpty()) {
            Logger.log(
                Level.WARN,
                TAG,
                "save rejected validation=" + validation.joinToString { "${it.field}: ${it.message}" },
                null
            )
            val fields = validation.map { it.field }.toSet()
            val nameMissing = "name" in fields
            val patternsMissing = "patterns" in fields
            // The normalized draft, carrying its error flags, replaces the form, so the user sees
            // the trimmed values next to the errors.
            updateState { it.copy(formState = draft.copy(nameError = nameMissing, patternsError = patternsMissing)) }
            sendEffect(
                if (nameMissing) TakeoverSettingsEffect.FocusNameField else TakeoverSettingsEffect.FocusPatternsField
            )
            return
        }
        stateFlow.update { it.copy(formState = draft, isSaving = true, inlineError = null) }

        runCatchingCancellable {
            // The rule is stored under originalId when the draft came from an existing rule;
            // otherwise it is stored under the new rule's id.
            SettingsRepository.defaults.saveTakeoverRule(draft.originalId ?: rule.id, rule)
            Logger.i(TAG, "save succeeded ruleId=${rule.id}")
            val savedItem = rule.toTakeoverRuleUi()
            val items = currentState.items.toMutableList()
            val index = draft.index
            // A valid stored index replaces that row, and anything else appends. For example,
            // editing row 2 of 5 overwrites items[2], while a new draft whose index is null
            // becomes items[5].
            if (index != null && index in items.indices) {
                items[index] = savedItem
            } else {
                items.add(savedItem)
            }
            stateFlow.update {
                it.copy(
                    items = items,
                    formState = TakeoverSettingsStateKt.withNormalizedPatterns(
                        draft.copy(index = items.indexOf(savedItem), originalId = rule.id, id = rule.id)
                    ),
                    isSaving = false,
                    inlineError = null,
                )
            }
            // rulesChanged has one buffer slot and no replay, so tryEmit never suspends; if that
            // slot is still occupied, the signal is dropped and tryEmit returns false.
            rulesChanged.tryEmit(Unit)
            sendEffect(TakeoverSettingsEffect.CloseEditor)
        }.onFailure { error ->
            Logger.log(Level.WARN, TAG, "save failed reason=${error.message}", null)
            stateFlow.update {
                it.copy(isSaving = false, inlineError = TakeoverSettingsError.SaveFailed(error.message))
            }
        }
    }

    suspend fun deleteCurrent() {
        // Nothing happens unless the draft has an id, so an unsaved draft has nothing to delete.
        val ruleId = currentState.formState.id ?: return
        val index = currentState.formState.index
        stateFlow.update { it.copy(isSaving = true) }
        runCatchingCancellable {
            SettingsRepository.defaults.deleteByKey(ruleId)
            Logger.i(TAG, "deleteCurrent succeeded ruleId=$ruleId")
            // The row is removed by its position when one is known, otherwise by matching its id;
            // afterwards the form resets to an empty draft.
            val nextItems = if (index != null) {
                currentState.items.filterIndexed { itemIndex, _ -> itemIndex != index }
            } else {
                currentState.items.filter { it.id != ruleId }
            }
            stateFlow.update {
                it.copy(items = nextItems, formState = TakeoverDraftUi(), isSaving = false, inlineError = null)
            }
            rulesChanged.tryEmit(Unit)
            sendEffect(TakeoverSettingsEffect.CloseEditor)
        }.onFailure { error ->
            Logger.log(Level.WARN, TAG, "deleteCurrent failed ruleId=$ruleId reason=${error.message}", null)
            stateFlow.update {
                it.copy(isSaving = false, inlineError = TakeoverSettingsError.DeleteFailed(error.message))
            }
        }
    }

    /**
     * Applies the new default optimistically before the write and restores the previous value if
     * the repository call fails.
     */
    suspend fun setDefaultTarget(target: TakeoverTarget) {
        val previous = currentState.defaultTarget
        stateFlow.update { it.copy(defaultTarget = target, isSaving = true, inlineError = null) }
        runCatchingCancellable {
            SettingsRepository.defaults.setDefaultTakeoverTarget(target.toRuntimeTakeoverTarget())
            Logger.i(TAG, "setDefaultTarget target=$target")
            stateFlow.update { it.copy(isSaving = false) }
            rulesChanged.tryEmit(Unit)
        }.onFailure { error ->
            Logger.log(Level.WARN, TAG, "setDefaultTarget failed target=$target reason=${error.message}", null)
            stateFlow.update {
                it.copy(
                    defaultTarget = previous,
                    isSaving = false,
                    inlineError = TakeoverSettingsError.SaveFailed(error.message),
                )
            }
        }
    }

    suspend fun toggleItemEnabled(index: Int, enabled: Boolean) {
        // An out-of-range index is ignored; otherwise the row is flipped in state right away and
        // the saved snapshot is restored if persisting fails.
        val currentItem = currentState.items.getOrNull(index) ?: return
        val previousItems = currentState.items
        val optimisticItems = currentState.items.toMutableList()
        optimisticItems[index] = currentItem.copy(enabled = enabled)
        updateState { it.copy(items = optimisticItems) }
        runCatchingCancellable {
            SettingsRepository.defaults.setEnabledForKind(currentItem.id, enabled)
            Logger.i(TAG, "toggleItemEnabled ruleId=${currentItem.id} enabled=$enabled")
            stateFlow.update { it.copy(isSaving = false) }
            rulesChanged.tryEmit(Unit)
        }.onFailure { error ->
            Logger.log(
                Level.WARN,
                TAG,
                "toggleItemEnabled failed ruleId=${currentItem.id} reason=${error.message}",
                null
            )
            updateState {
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
        // On the JVM, coroutine cancellation uses this exception type, so rethrowing it keeps a
        // cancelled coroutine from being reported as a save or load failure.
        throw e
    } catch (e: InterruptedException) {
        // Code further up can then still see that the thread was interrupted.
        Thread.currentThread().interrupt()
        throw e
    } catch (e: Throwable) {
        // Every other throwable, Errors included, is turned into a failure Result for the caller's
        // onFailure branch.
        Result.failure(e)
    }

/**
 * The when has no else branch, so adding a value to either enum stops compilation here until it is
 * mapped.
 */
private fun RuntimeTakeoverTarget.toUiTakeoverTarget(): TakeoverTarget = when (this) {
    RuntimeTakeoverTarget.NATIVE_ASSISTANT -> TakeoverTarget.NativeAssistant
    RuntimeTakeoverTarget.ZAFIRO -> TakeoverTarget.Zafiro
}

private fun TakeoverTarget.toRuntimeTakeoverTarget(): RuntimeTakeoverTarget = when (this) {
    TakeoverTarget.NativeAssistant -> RuntimeTakeoverTarget.NATIVE_ASSISTANT
    TakeoverTarget.Zafiro -> RuntimeTakeoverTarget.ZAFIRO
}

/**
 * Arguments are positional, so their order must match the TakeoverRuleUi constructor.
 */
private fun TakeoverRule.toTakeoverRuleUi(): TakeoverRuleUi =
    TakeoverRuleUi(id, name, target.toUiTakeoverTarget(), patterns, enabled)

/** Kotlin copy over the Java state's constructor. */
private fun TakeoverSettingsState.copy(
    items: List<TakeoverRuleUi> = this.items,
    defaultTarget: TakeoverTarget = this.defaultTarget,
    formState: TakeoverDraftUi = this.formState,
    isLoading: Boolean = this.isLoading,
    isSaving: Boolean = this.isSaving,
    inlineError: TakeoverSettingsError? = this.inlineError,
    deleteConfirmation: DeleteConfirmation? = this.deleteConfirmation,
) = TakeoverSettingsState(items, defaultTarget, formState, isLoading, isSaving, inlineError, deleteConfirmation)
