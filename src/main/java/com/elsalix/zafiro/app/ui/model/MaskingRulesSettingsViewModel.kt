/*
 * Backs the masking-rules settings screen, holding the rule list, the form for one rule and any
 * pending delete confirmation in a single UI state. handleIntent routes each intent either to a
 * direct state edit or to load, save, deleteCurrent or toggleItemEnabled, which call the
 * repository and write the result back. After a successful save, delete or toggle, the code emits
 * on the companion eventFlow. Every instance collects that flow from init and reloads, so open
 * screens refresh after a change. Failures clear the busy flag or roll back and set a typed error,
 * while cancellation and interruption are rethrown.
 */
package com.elsalix.zafiro.app.ui.model

import androidx.lifecycle.viewModelScope
import com.elsalix.logging.Level
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.R
import com.elsalix.logging.Logger
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import unnamed.MaskingRuleFormState
import unnamed.MaskingRuleItem
import unnamed.MaskingRule
import unnamed.MaskingRulesEffect
import unnamed.MaskingRulesError
import unnamed.MaskingRulesIntent
import unnamed.MaskingRulesSettingsUiState
import unnamed.PendingDelete
import unnamed.MaskingRulesKt

class MaskingRulesSettingsViewModel :
    ComposeMviViewModel<MaskingRulesIntent, MaskingRulesSettingsUiState, MaskingRulesEffect>() {

    /**
     * Getter alias for the base class state flow, so every access goes to that same flow.
     */
    private val mutableState get() = stateFlow
    /**
     * Re-reads SettingsRepository.maskingRules on each access instead of caching it.
     */
    private val apiRepository get() = SettingsRepository.maskingRules

    override fun initialState() = MaskingRulesSettingsUiState(
        items = emptyList(),
        form = MaskingRuleFormState(),
        pendingDelete = null,
        isLoading = false,
        isSaving = false,
        error = null
    )

    companion object {
        private const val TAG = "appdev_zafiro_MaskingRulesSettingsViewModel"

        // Shared by all instances through the companion. The spare buffer slot lets tryEmit return
        // without suspending while collectors catch up. With no collector, an emission is dropped,
        // because there is no replay.
        val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    }

    init {
        // This collector runs for the life of viewModelScope, so this instance also reloads after
        // its own save, delete or toggle.
        viewModelScope.launch {
            eventFlow.collect {
                load()
            }
        }
    }

    override suspend fun handleIntent(intent: MaskingRulesIntent) {
        when (intent) {
            MaskingRulesIntent.Load -> load()

            MaskingRulesIntent.New -> mutableState.update {
                it.copy(form = MaskingRulesKt.normalized(MaskingRuleFormState()), error = null)
            }

            is MaskingRulesIntent.SelectItem -> {
                // indexOfFirst gives -1 when the id is no longer in the list, and the intent is
                // then ignored.
                val index = currentState.items.indexOfFirst { it.id == intent.id }
                if (index < 0) return
                val item = currentState.items.getOrNull(index) ?: return
                // Records the list index and the original id, so a later Save replaces this entry
                // in place and overwrites the same repository key.
                val form = MaskingRuleFormState(
                    editingIndex = index,
                    previousId = item.id,
                    id = item.id,
                    label = item.name,
                    enabled = item.enabled,
                    kind = item.kind,
                    regexText = item.patterns.joinToString("\n")
                ).let(MaskingRulesKt::normalized)
                mutableState.update { it.copy(form = form, error = null) }
            }

            is MaskingRulesIntent.ToggleItem -> toggleItemEnabled(intent.index, intent.enabled)

            is MaskingRulesIntent.FormLabelChanged -> mutableState.update {
                // A field edit clears only that field's error flag plus the screen-level error.
                // Other field errors stay until Save re-validates.
                it.copy(form = it.form.copy(label = intent.value, labelError = null), error = null)
            }

            is MaskingRulesIntent.FormEnabledChanged -> mutableState.update {
                it.copy(form = it.form.copy(enabled = intent.enabled), error = null)
            }

            is MaskingRulesIntent.FormKindChanged -> mutableState.update {
                it.copy(form = it.form.copy(kind = intent.value, kindError = null), error = null)
            }

            is MaskingRulesIntent.FormRegexTextChanged -> mutableState.update {
                it.copy(form = it.form.copy(regexText = intent.value, regexError = null), error = null)
            }

            MaskingRulesIntent.Save -> save()

            MaskingRulesIntent.RequestDelete -> {
                // Only a form that is editing an existing list entry can ask for deletion. A new
                // form, or an index now out of range, shows no dialog.
                val name = currentState.form.editingIndex
                    ?.let { currentState.items.getOrNull(it)?.name }
                    ?: return
                mutableState.update { it.copy(pendingDelete = PendingDelete(name), error = null) }
            }

            MaskingRulesIntent.DismissDelete -> mutableState.update { it.copy(pendingDelete = null) }

            MaskingRulesIntent.ConfirmDelete -> {
                // A confirm without a pending request is ignored. The dialog state is cleared
                // before the suspending delete, so the dialog closes right away.
                if (currentState.pendingDelete == null) return
                mutableState.update { it.copy(pendingDelete = null) }
                deleteCurrent()
            }
        }
    }

    private suspend fun deleteCurrent() {
        // An unsaved form has no id and nothing to delete.
        val ruleId = currentState.form.id ?: return
        val index = currentState.form.editingIndex
        mutableState.update { it.copy(isSaving = true) }
        try {
            apiRepository.deleteByKey(ruleId)
            Logger.i(TAG, "deleteCurrent succeeded ruleId=$ruleId")
            // Removes by position when the form has one, otherwise by id. For example, items [a,
            // b, c] with index 1 become [a, c].
            val newItems = if (index != null) {
                currentState.items.filterIndexed { i, _ -> i != index }
            } else {
                currentState.items.filter { it.id != ruleId }
            }
            mutableState.update {
                it.copy(
                    isSaving = false,
                    items = newItems,
                    form = MaskingRuleFormState(),
                    error = null
                )
            }
            // Broadcasts the reload before the effect tells the screen the change is committed.
            eventFlow.tryEmit(Unit)
            sendEffect(MaskingRulesEffect.ChangesCommitted)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a delete
            // failure.
            throw e
        } catch (e: InterruptedException) {
            // Restores the thread's interrupt flag before rethrowing, so callers can still see the
            // interruption.
            Thread.currentThread().interrupt()
            throw e
        } catch (error: Throwable) {
            Logger.log(Level.WARN, TAG, "deleteCurrent failed ruleId=$ruleId reason=${error.message}", null)
            mutableState.update {
                it.copy(
                    isSaving = false,
                    error = MaskingRulesError.DeleteFailed(error.message)
                )
            }
        }
    }

    private suspend fun load() {
        // On failure the old items are kept, and only isLoading and the error change.
        mutableState.update { it.copy(isLoading = true) }
        val startedAt = System.currentTimeMillis()
        try {
            // An element that is not a MaskingRule throws ClassCastException, which the Throwable
            // branch reports as LoadFailed.
            val rules = apiRepository.listRules().map { it as MaskingRule }
            val items = rules.map { rule ->
                MaskingRuleItem(rule.id, rule.name, rule.enabled, rule.kind, rule.patterns)
            }
            Logger.d(TAG, "load rules=${items.size} elapsedMs=${System.currentTimeMillis() - startedAt}")
            mutableState.update {
                it.copy(
                    isLoading = false,
                    items = items,
                    error = null
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (error: Throwable) {
            Logger.log(Level.WARN, TAG, "load failed reason=${error.message}", null)
            mutableState.update {
                it.copy(
                    isLoading = false,
                    error = MaskingRulesError.LoadFailed(error.message)
                )
            }
        }
    }

    private suspend fun save() {
        // The form text is rewritten from the parsed patterns, so the stored text matches exactly
        // what gets saved.
        val patterns = MaskingRulesKt.parseLines(currentState.form.regexText) as List<String>
        val form = currentState.form.copy(
            label = currentState.form.label.trim(),
            kind = currentState.form.kind.trim(),
            regexText = patterns.joinToString("\n")
        )
        // All three checks run so every field flag is set, but only one effect is sent, chosen in
        // label, kind, regex order. For example, a blank label with no patterns marks both fields
        // and sends LabelRequired.
        val labelError = form.label.isBlank()
        val kindError = when {
            form.kind.isBlank() -> R.string.masking_rules_error_kind_required
            else -> {
                // Template braces and line breaks are not allowed in a kind
                val trimmedKind = form.kind.trim()
                // For example, "card{{x}}" or a kind containing a line break yields the
                // invalid-kind message.
                if (trimmedKind.isEmpty() || trimmedKind.contains("{{") || trimmedKind.contains("}}") ||
                    trimmedKind.contains('\n') || trimmedKind.contains('\r')
                ) {
                    R.string.masking_rules_error_kind_invalid
                } else {
                    null
                }
            }
        }
        // A form whose text yields no patterns cannot be saved.
        val regexError = patterns.isEmpty()
        if (labelError || kindError != null || regexError) {
            // Stores the trimmed values together with the flags, so the user sees the cleaned
            // input next to the errors.
            updateState {
                it.copy(
                    form = form.copy(
                        labelError = labelError,
                        kindError = kindError,
                        regexError = regexError
                    )
                )
            }
            sendEffect(
                when {
                    labelError -> MaskingRulesEffect.LabelRequired
                    kindError != null -> MaskingRulesEffect.KindInvalid
                    else -> MaskingRulesEffect.RegexRequired
                }
            )
            return
        }
        // A new rule gets a generated id of the form "masking-" followed by a random UUID.
        val rule = MaskingRule(
            id = form.id ?: "masking-${UUID.randomUUID()}",
            name = form.label,
            enabled = form.enabled,
            kind = form.kind,
            patterns = patterns
        )
        mutableState.update { it.copy(isSaving = true, form = form, error = null) }
        try {
            // When editing, the previous key is overwritten. For a new rule, the new id is the
            // key.
            apiRepository.saveMaskingRule(key = form.previousId ?: rule.id, rule = rule)
            Logger.i(TAG, "save succeeded ruleId=${rule.id}")
            val ruleItem = MaskingRuleItem(rule.id, rule.name, rule.enabled, rule.kind, rule.patterns)
            val newItems = currentState.items.toMutableList()
            val editIndex = form.editingIndex
            // Replaces the entry at the editing index while it is still in range, otherwise
            // appends. For example, with 3 items and editingIndex 5, the rule is added at index 3.
            if (editIndex != null && editIndex in newItems.indices) {
                newItems[editIndex] = ruleItem
            } else {
                newItems.add(ruleItem)
            }
            // Recomputes the position so a newly added rule becomes the one being edited, for
            // example index 3 after appending to three items.
            val indexInList =  newItems.indexOf(ruleItem)
            // Setting previousId and id makes the next Save overwrite this same key and lets
            // RequestDelete find the entry.
            val savedForm = form.copy(
                editingIndex = indexInList,
                previousId = rule.id,
                id = rule.id
            ).let(MaskingRulesKt::normalized)
            mutableState.update {
                it.copy(
                    isSaving = false,
                    items = newItems,
                    form = savedForm,
                    error = null
                )
            }
            eventFlow.tryEmit(Unit)
            sendEffect(MaskingRulesEffect.ChangesCommitted)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (error: Throwable) {
            Logger.log(Level.WARN, TAG, "save failed reason=${error.message}", null)
            mutableState.update {
                it.copy(
                    isSaving = false,
                    error = MaskingRulesError.SaveFailed(error.message)
                )
            }
        }
    }

    private suspend fun toggleItemEnabled(index: Int, enabled: Boolean) {
        // An out-of-range index is ignored without touching the repository.
        val item = currentState.items.getOrNull(index) ?: return
        val previousItems = currentState.items
        val updatedItems = previousItems.toMutableList()
        updatedItems[index] = MaskingRuleItem(item.id, item.name, enabled, item.kind, item.patterns)
        // Optimistic update: the list shows the new flag before the repository call, and
        // previousItems is kept for rollback.
        updateState { it.copy(items = updatedItems) }
        try {
            // Success sends no ChangesCommitted effect. Only the reload broadcast follows.
            apiRepository.setEnabledForKind(item.id, enabled)
            Logger.i(TAG, "toggleItemEnabled ruleId=${item.id} enabled=$enabled")
            mutableState.update { it.copy(isSaving = false) }
            eventFlow.tryEmit(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (error: Throwable) {
            Logger.log(Level.WARN, TAG, "toggleItemEnabled failed ruleId=${item.id} reason=${error.message}", null)
            // Restores the whole list snapshot taken before the toggle and reports ToggleFailed.
            updateState {
                it.copy(
                    items = previousItems,
                    error = MaskingRulesError.ToggleFailed(error.message)
                )
            }
        }
    }
}
