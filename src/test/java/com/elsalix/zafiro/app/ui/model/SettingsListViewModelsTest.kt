package com.elsalix.zafiro.app.ui.model

import unnamed.StartEdit
import unnamed.NameChanged
import android.os.Looper
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.elsalix.zafiro.R
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import unnamed.ExecutionRule
import unnamed.ExecutionRulesEffect
import unnamed.ExecutionRulesIntent
import unnamed.TakeoverSettingsEffect
import unnamed.TakeoverSettingsIntent
import unnamed.TextAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import unnamed.CloseEditDialog
import unnamed.ConfirmDelete
import unnamed.DeleteConfirmState
import unnamed.DismissDeleteDialog
import unnamed.LoadIntent
import unnamed.OpenCreateDialog
import unnamed.OpenEditDialog
import unnamed.RequestDeleteItem
import unnamed.SaveEditDialog
import unnamed.UpdateEditText

/** The list pages of settings III, driven through their view models as the pages do. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class SettingsListViewModelsTest {

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    private fun <I> ComposeMviViewModel<I, *, *>.send(vararg intents: I) = intents.forEach(::sendIntent)

    /** Runs the main looper (the view models' scope) until [done] holds, 5 s at most. */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun memoriesAreAddedEditedAndDeletedAfterConfirm() {
        val vm = MemorySettingsViewModel()
        vm.send(LoadIntent)
        awaitUntil { !vm.currentState.isLoading }
        vm.send(OpenCreateDialog, UpdateEditText("  likes tea "), SaveEditDialog)
        awaitUntil { vm.currentState.items == listOf("likes tea") }
        vm.send(OpenCreateDialog, UpdateEditText("lives in Oslo"), SaveEditDialog)
        vm.send(OpenEditDialog(0), UpdateEditText("likes green tea"), SaveEditDialog)
        // A blank entry closes the dialog and saves nothing.
        vm.send(OpenCreateDialog, UpdateEditText("   "), SaveEditDialog)
        awaitUntil { vm.currentState.items == listOf("likes green tea", "lives in Oslo") && vm.currentState.editDialog == null }

        vm.send(RequestDeleteItem(0))
        awaitUntil { vm.currentState.deleteDialog == DeleteConfirmState(0, "likes green tea") }
        vm.send(DismissDeleteDialog, OpenCreateDialog, CloseEditDialog, RequestDeleteItem(1), ConfirmDelete)
        awaitUntil { vm.currentState.items == listOf("likes green tea") }
        assertNull(vm.currentState.error)

        val next = MemorySettingsViewModel()
        next.send(LoadIntent)
        awaitUntil { !next.currentState.isLoading }
        assertEquals(listOf("likes green tea"), next.currentState.items)
        assertEquals(listOf("likes green tea"), runBlocking { SettingsRepository.memoryApi.list() })
    }

    @Test
    fun aDeletedMemoryLeavesTheEditorSavable() {
        val vm = MemorySettingsViewModel()
        vm.send(LoadIntent, OpenCreateDialog, UpdateEditText("likes tea"), SaveEditDialog)
        awaitUntil { vm.currentState.items == listOf("likes tea") && !vm.currentState.isSaving }
        vm.send(RequestDeleteItem(0), ConfirmDelete)
        awaitUntil { vm.currentState.items.isEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        // The editor's save button is enabled only while nothing is saving.
        assertFalse(vm.currentState.isSaving)
    }

    @Test
    fun textActionsAreCreatedCheckedEditedSwitchedAndDeleted() {
        val vm = TextActionSettingsViewModel()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val effects = mutableListOf<TextActionEffect>()
        scope.launch { vm.intentFlow.toList(effects) }
        vm.send(
            TextActionIntent.Load, TextActionIntent.NewAction,
            NameChanged(" Translate "), TextActionIntent.PromptChanged("Translate to English"),
            TextActionIntent.ShowInMenuChanged(false), TextActionIntent.Save,
        )
        awaitUntil { effects == listOf(TextActionEffect.Completed) }
        // A second action under the same name is refused.
        vm.send(TextActionIntent.NewAction, NameChanged("Translate"), TextActionIntent.PromptChanged("x"), TextActionIntent.Save)
        awaitUntil { effects.size == 2 }
        assertEquals(TextActionEffect.NameInvalid, effects[1])
        assertEquals(R.string.text_action_error_name_duplicate, vm.currentState.draft.nameError)
        vm.send(NameChanged("Summarize"), TextActionIntent.PromptChanged("Summarize this"), TextActionIntent.Save)
        vm.send(StartEdit(0), TextActionIntent.ReplaceSelectionChanged(true), TextActionIntent.Save)
        awaitUntil { effects.size == 4 }
        vm.send(TextActionIntent.ToggleItem(1, false), StartEdit(1), TextActionIntent.RequestDelete)
        awaitUntil { vm.currentState.pendingDelete != null }
        vm.send(TextActionIntent.ConfirmDelete)
        awaitUntil { effects.size == 5 }
        scope.cancel()

        val next = TextActionSettingsViewModel()
        next.send(TextActionIntent.Load)
        awaitUntil { !next.currentState.isLoading }
        assertEquals(listOf(TextAction("Translate", "Translate to English", true, false, true)), next.currentState.items)
    }

    @Test
    fun executionRulesAreCreatedCheckedEditedAndDeletedAfterConfirm() {
        val vm = ExecutionRulesSettingsViewModel()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val effects = mutableListOf<ExecutionRulesEffect>()
        scope.launch { vm.intentFlow.toList(effects) }
        vm.send(ExecutionRulesIntent.Load)
        // Never written: the built-in dangerous-command rule.
        awaitUntil { vm.currentState.rules.map { it.id } == listOf("builtin-dangerous") }

        // Blank name and patterns are refused, the name first.
        vm.send(ExecutionRulesIntent.New, NameChanged("  "), ExecutionRulesIntent.PatternsChanged("\n \n"), ExecutionRulesIntent.Save)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(ExecutionRulesEffect.NameRequired, effects[0])
        assertEquals(R.string.execution_rules_error_patterns_required, vm.currentState.draft.patternsError)
        vm.send(
            NameChanged("Package installs"),
            ExecutionRulesIntent.ModeChanged(RuntimeExecutionRuleEnabledMode.DISABLED),
            ExecutionRulesIntent.PatternsChanged(" pm install \n\n apt install "),
            ExecutionRulesIntent.Save,
        )
        awaitUntil { effects.size == 2 }
        assertEquals(ExecutionRulesEffect.NavigateBack, effects[1])
        val saved = vm.currentState.rules.last()
        assertEquals(listOf("pm install", "apt install"), saved.patterns)
        assertTrue(saved.id.startsWith("custom-"))

        vm.send(ExecutionRulesIntent.Edit(1), ExecutionRulesIntent.ModeChanged(RuntimeExecutionRuleEnabledMode.CONFIRM), ExecutionRulesIntent.Save)
        awaitUntil { effects.size == 3 }
        val next = ExecutionRulesSettingsViewModel()
        next.send(ExecutionRulesIntent.Load)
        awaitUntil { !next.currentState.isLoading && next.currentState.rules.size == 2 }
        assertEquals(RuntimeExecutionRuleEnabledMode.CONFIRM, next.currentState.rules[1].mode)

        next.send(ExecutionRulesIntent.Edit(1), ExecutionRulesIntent.RequestDelete)
        awaitUntil { next.currentState.deleteConfirmation != null }
        next.send(ExecutionRulesIntent.ConfirmDelete)
        awaitUntil { next.currentState.rules.size == 1 }
        scope.cancel()
        val stored = runBlocking { SettingsRepository.executionRules.listRules() }
        assertEquals(listOf("builtin-dangerous"), stored.map { (it as ExecutionRule).id })
    }

    @Test
    fun takeoverRulesAndTheDefaultTargetAreKept() {
        val vm = TakeoverSettingsViewModel()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val effects = mutableListOf<TakeoverSettingsEffect>()
        scope.launch { vm.intentFlow.toList(effects) }
        vm.send(TakeoverSettingsIntent.Load, TakeoverSettingsIntent.NewRule, TakeoverSettingsIntent.UpdatePatterns("com.example.gallery"), TakeoverSettingsIntent.Save)
        awaitUntil { effects.isNotEmpty() }
        assertEquals(TakeoverSettingsEffect.FocusNameField, effects[0])
        assertEquals(true, vm.currentState.formState.nameError)
        vm.send(
            TakeoverSettingsIntent.UpdateName(" Gallery "),
            TakeoverSettingsIntent.UpdateTarget(TakeoverTarget.NativeAssistant),
            TakeoverSettingsIntent.Save,
        )
        awaitUntil { effects.size == 2 }
        assertEquals(TakeoverSettingsEffect.CloseEditor, effects[1])
        vm.send(TakeoverSettingsIntent.SetDefaultTarget(TakeoverTarget.NativeAssistant), TakeoverSettingsIntent.ToggleItemEnabled(0, false))
        awaitUntil { !vm.currentState.isSaving && vm.currentState.items.singleOrNull()?.enabled == false }

        val next = TakeoverSettingsViewModel()
        next.send(TakeoverSettingsIntent.Load)
        awaitUntil { !next.currentState.isLoading && next.currentState.items.isNotEmpty() }
        val rule = next.currentState.items.single()
        assertEquals(listOf("Gallery", "com.example.gallery"), listOf(rule.name) + rule.patterns)
        assertEquals(TakeoverTarget.NativeAssistant, rule.target)
        assertEquals(false, rule.enabled)
        assertEquals(TakeoverTarget.NativeAssistant, next.currentState.defaultTarget)

        next.send(TakeoverSettingsIntent.EditRule(rule.id), TakeoverSettingsIntent.RequestDelete, TakeoverSettingsIntent.ConfirmDelete)
        awaitUntil { next.currentState.items.isEmpty() && !next.currentState.isSaving }
        scope.cancel()
        assertEquals(emptyList<Any>(), runBlocking { SettingsRepository.defaults.listRules() })
    }
}
