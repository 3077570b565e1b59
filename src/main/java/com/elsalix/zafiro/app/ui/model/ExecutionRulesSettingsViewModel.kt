/*
 * Backs the execution-rules settings screen as an MVI view model. UI intents arrive in
 * handleIntent, which either edits the single draft ConfigRecord held in state or runs the load,
 * save and delete routines against SettingsRepository.executionRules. Each routine sets a busy
 * flag (isLoading or isSaving), calls the repository, then writes the new list back or records an
 * ExecutionRulesError. One-shot outcomes such as validation failures and NavigateBack go out
 * through sendEffect. After a successful write, a refresh signal held in the companion object is
 * emitted, and the init collector of every instance reloads the list in response.
 */
package com.elsalix.zafiro.app.ui.model

import androidx.lifecycle.viewModelScope
import com.elsalix.logging.Level
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.R
import com.elsalix.logging.Logger
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ConfigRecord
import unnamed.DeleteConfirmationState
import unnamed.ExecutionRule
import unnamed.ExecutionRuleRecord
import unnamed.ExecutionRulesEffect
import unnamed.ExecutionRulesError
import unnamed.ExecutionRulesIntent

internal class ExecutionRulesSettingsViewModel :
    ComposeMviViewModel<ExecutionRulesIntent, ExecutionRulesSettingsState, ExecutionRulesEffect>() {

    /**
     * Collects for the whole life of viewModelScope. Because refreshSignal lives in the companion,
     * a save or delete in any instance reloads the list in every live instance, including the one
     * that emitted.
     */
    init {
        viewModelScope.launch {
            refreshSignal.collect { load() }
        }
    }

    /**
     * isLoading starts true, and nothing here loads on creation except a Load intent or a refresh
     * signal, so the loading state lasts until one of those arrives.
     */
    override fun initialState() = ExecutionRulesSettingsState(
        rules = emptyList(),
        draft = ConfigRecord(),
        isLoading = true,
        isSaving = false,
        error = null,
        deleteConfirmation = null
    )

    override suspend fun handleIntent(intent: ExecutionRulesIntent) {
        when (intent) {
            ExecutionRulesIntent.Load -> load()
            // Replaces any draft in progress with a fresh ConfigRecord and clears the screen-level
            // error.
            ExecutionRulesIntent.New -> stateFlow.update { it.copy(draft = ExecutionRulesSettingsStateKt.withNormalizedPatterns(ConfigRecord()), error = null) }
            is ExecutionRulesIntent.Edit -> {
                // A stale or out-of-range index drops the intent and leaves the current draft
                // untouched.
                val rule = currentState.rules.getOrNull(intent.index) ?: return
                // index and originalId remember the list position and the key the rule was stored
                // under, so save can replace it even if id changes. The pattern list is flattened
                // one per line, e.g. ["a", "b"] becomes "a\nb".
                val draft = ConfigRecord(
                    index = intent.index,
                    originalId = rule.id,
                    id = rule.id,
                    name = rule.name,
                    enabledMode = rule.mode,
                    patterns = rule.patterns.joinToString("\n")
                )
                stateFlow.update { it.copy(draft = ExecutionRulesSettingsStateKt.withNormalizedPatterns(draft), error = null) }
            }
            is ExecutionRulesIntent.NameChanged ->
                stateFlow.update { it.copy(draft = it.draft.copy(name = intent.value, nameError = null), error = null) }
            is ExecutionRulesIntent.ModeChanged ->
                stateFlow.update { it.copy(draft = it.draft.copy(enabledMode = intent.mode), error = null) }
            is ExecutionRulesIntent.PatternsChanged ->
                stateFlow.update { it.copy(draft = it.draft.copy(patterns = intent.value, patternsError = null), error = null) }
            ExecutionRulesIntent.Save -> save()
            ExecutionRulesIntent.RequestDelete -> {
                val ruleIdx = currentState.draft.index
                // The confirmation is built from the name of the rule at the draft's index. A
                // draft with no index, or an index past the list, returns without opening it.
                val ruleId = ruleIdx?.let { currentState.rules.getOrNull(it)?.name } ?: return
                stateFlow.update { it.copy(deleteConfirmation = DeleteConfirmationState(ruleId), error = null) }
            }
            ExecutionRulesIntent.DismissDelete ->
                stateFlow.update { it.copy(deleteConfirmation = null) }
            ExecutionRulesIntent.ConfirmDelete -> {
                // A ConfirmDelete with no pending confirmation is ignored. The dialog is closed
                // before deleting, so it stays closed even if the delete fails.
                if (currentState.deleteConfirmation != null) {
                    stateFlow.update { it.copy(deleteConfirmation = null) }
                    deleteCurrent()
                }
            }
        }
    }

    // region load / save / delete

    private suspend fun load() {
        // The flag is only reset to false on both the success and the failure path below.
        stateFlow.update { it.copy(isLoading = true) }
        val startedAt = System.currentTimeMillis()
        val result = try {
            // The repository result is cast unchecked and copied into ExecutionRuleRecord values
            // for the UI.
            val rules = (SettingsRepository.executionRules.listRules() as List<ExecutionRule>).map { rule ->
                ExecutionRuleRecord(rule.id, rule.name, rule.mode, rule.patterns)
            }
            Logger.d(LOG_TAG, "load rules=${rules.size} elapsedMs=${System.currentTimeMillis() - startedAt}")
            stateFlow.update { it.copy(rules = rules, isLoading = false, error = null) }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            // Restores the thread's interrupt flag before rethrowing, so callers further up can
            // still see the interrupt.
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Any other failure keeps the previous rules list and only clears loading and sets the
        // error.
        result.onFailure {
            Logger.log(Level.WARN, LOG_TAG, "load failed reason=${it.message}", null)
            stateFlow.update { s ->
                s.copy(isLoading = false, error = ExecutionRulesError.LoadFailed(it.message))
            }
        }
    }

    private suspend fun save() {
        val draft = currentState.draft
        val name = draft.name.trim()
        // Patterns are split per line, trimmed, and blanks dropped: "  foo \n\n bar " gives
        // ["foo", "bar"].
        val patterns = draft.patterns.lineSequence()
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .toList()

        // Either check failing blocks the save, and the repository is not touched.
        if (name.isBlank() || patterns.isEmpty()) {
            Logger.log(
                Level.WARN,
                LOG_TAG,
                "save rejected nameError=${name.isBlank()} patternsError=${patterns.isEmpty()}",
                null
            )
            val nameErr = if (name.isBlank()) R.string.execution_rules_error_name_required else null
            val patternsErr = if (patterns.isEmpty()) R.string.execution_rules_error_patterns_required else null
            // Writes the trimmed name and cleaned patterns back, so the fields show what
            // validation looked at.
            stateFlow.update {
                it.copy(
                    draft = draft.copy(
                        name = name,
                        patterns = patterns.joinToString("\n"),
                        nameError = nameErr,
                        patternsError = patternsErr
                    ),
                    isSaving = false,
                    error = null
                )
            }
            // Only one effect is sent. When both fields are empty, NameRequired wins.
            sendEffect(if (nameErr != null) ExecutionRulesEffect.NameRequired else ExecutionRulesEffect.PatternsRequired)
            return
        }

        val normalizedDraft = draft.copy(name = name, patterns = patterns.joinToString("\n"))
        // Field errors are cleared and isSaving is set before the repository call; the failure
        // path resets isSaving.
        stateFlow.update { it.copy(draft = normalizedDraft.copy(nameError = null, patternsError = null), isSaving = true, error = null) }

        val result = try {
            // A draft without an id gets a freshly generated custom id.
            val rule = ExecutionRule(
                id = normalizedDraft.id ?: ExecutionRulesSettingsStateKt.newCustomRuleId(),
                name = normalizedDraft.name,
                mode = normalizedDraft.enabledMode,
                patterns = patterns
            )
            // Saved under originalId when editing, so an edited rule replaces the entry under its
            // old key. A new rule is keyed by its own id.
            SettingsRepository.executionRules.saveExecutionRule(normalizedDraft.originalId ?: rule.id, rule)
            Logger.i(LOG_TAG, "save succeeded ruleId=${rule.id}")
            val record = ExecutionRuleRecord(rule.id, rule.name, rule.mode, rule.patterns)
            val list = currentState.rules.toMutableList()
            val idx = normalizedDraft.index
            // An edited rule whose index is still valid is replaced in place. Otherwise, e.g. a
            // new draft or a list that has shrunk since, the rule is appended.
            if (idx != null && idx in list.indices) {
                list[idx] = record
            } else {
                list += record
            }
            // The draft is kept pointing at the saved rule: its index becomes the first position
            // equal to the record, and originalId becomes the id just written.
            stateFlow.update {
                it.copy(
                    rules = list,
                    draft = ExecutionRulesSettingsStateKt.withNormalizedPatterns(normalizedDraft.copy(
                        index = list.indexOf(record),
                        originalId = rule.id,
                        id = rule.id
                    )),
                    isSaving = false,
                    error = null
                )
            }
            // tryEmit does not suspend. If the one-slot buffer is already full, this emission is
            // dropped while a reload is still pending.
            refreshSignal.tryEmit(Unit)
            sendEffect(ExecutionRulesEffect.NavigateBack)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onFailure {
            Logger.log(Level.WARN, LOG_TAG, "save failed reason=${it.message}", null)
            stateFlow.update { s ->
                s.copy(isSaving = false, error = ExecutionRulesError.SaveFailed(it.message))
            }
        }
    }

    private suspend fun deleteCurrent() {
        // A draft with no id has nothing stored, so the call returns without touching state or
        // sending an effect.
        val ruleId = currentState.draft.id ?: return
        val idx = currentState.draft.index
        stateFlow.update { it.copy(isSaving = true) }

        val result = try {
            SettingsRepository.executionRules.deleteByKey(ruleId)
            Logger.i(LOG_TAG, "deleteCurrent succeeded ruleId=$ruleId")
            // Removes by the draft's index when it has one, otherwise every rule with a matching
            // id.
            val list = if (idx != null) {
                currentState.rules.filterIndexed { index, _ -> index != idx }
            } else {
                currentState.rules.filter { it.id != ruleId }
            }
            stateFlow.update {
                // The draft is reset to an empty ConfigRecord so the editor no longer refers to
                // the deleted rule.
                it.copy(rules = list, draft = ConfigRecord(), isSaving = false, error = null)
            }
            refreshSignal.tryEmit(Unit)
            sendEffect(ExecutionRulesEffect.NavigateBack)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onFailure {
            Logger.log(Level.WARN, LOG_TAG, "deleteCurrent failed ruleId=$ruleId reason=${it.message}", null)
            stateFlow.update { s ->
                s.copy(isSaving = false, error = ExecutionRulesError.DeleteFailed(it.message))
            }
        }
    }

    // endregion

    /** 快速切换规则的启用状态。先乐观更新 UI，写库失败时回滚。 */
    private suspend fun toggleItemEnabled() {
        // Acts only on the rule at index 0 and always writes DISABLED. An empty list returns
        // without change.
        val rule = currentState.rules.getOrNull(0) ?: return
        val newMode = RuntimeExecutionRuleEnabledMode.DISABLED

        // 乐观更新，先改 UI
        val oldRules = currentState.rules
        // The list is copied before the change, so oldRules stays intact for rollback.
        val newRules = oldRules.toMutableList().also { it[0] = ExecutionRuleRecord(rule.id, rule.name, newMode, rule.patterns) }
        // The draft follows the new mode only when it is editing that same index 0.
        stateFlow.update { s ->
            s.copy(
                rules = newRules,
                draft = if (s.draft.index == 0) ExecutionRulesSettingsStateKt.withNormalizedPatterns(s.draft.copy(enabledMode = newMode)) else s.draft,
                isSaving = true,
                error = null
            )
        }

        val result = try {
            SettingsRepository.executionRules.setEnabledMode(rule.id, newMode)
            Logger.i(LOG_TAG, "toggleItemEnabled ruleId=${rule.id} mode=$newMode")
            stateFlow.update { it.copy(isSaving = false) }
            refreshSignal.tryEmit(Unit)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onFailure {
            Logger.log(Level.WARN, LOG_TAG, "toggleItemEnabled failed ruleId=${rule.id} reason=${it.message}", null)
            // Rollback restores the rules snapshot taken before the optimistic update and reports
            // the failure as SaveFailed.
            updateState { s ->
                s.copy(rules = oldRules, isSaving = false, error = ExecutionRulesError.SaveFailed(it.message))
            }
        }
    }

    /**
     * Companion members are shared by all instances of this view model, so one refreshSignal
     * connects them all.
     */
    private companion object {
        const val LOG_TAG = "appdev_zafiro_ExecutionRulesSettingsViewModel"
        /** 规则变更后通知重新加载规则列表 */
        val refreshSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    }
}
