package com.elsalix.zafiro.app.ui.model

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
import unnamed.TextAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    fun textActionsAreCreatedCheckedEditedSwitchedAndDeleted() {
        val vm = TextActionSettingsViewModel()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val effects = mutableListOf<TextActionEffect>()
        scope.launch { vm.intentFlow.toList(effects) }
        vm.send(
            TextActionIntent.Load, TextActionIntent.NewAction,
            TextActionIntent.NameChanged(" Translate "), TextActionIntent.PromptChanged("Translate to English"),
            TextActionIntent.ShowInMenuChanged(false), TextActionIntent.Save,
        )
        awaitUntil { effects == listOf(TextActionEffect.Completed) }
        // A second action under the same name is refused.
        vm.send(TextActionIntent.NewAction, TextActionIntent.NameChanged("Translate"), TextActionIntent.PromptChanged("x"), TextActionIntent.Save)
        awaitUntil { effects.size == 2 }
        assertEquals(TextActionEffect.NameInvalid, effects[1])
        assertEquals(R.string.text_action_error_name_duplicate, vm.currentState.draft.nameError)
        vm.send(TextActionIntent.NameChanged("Summarize"), TextActionIntent.PromptChanged("Summarize this"), TextActionIntent.Save)
        vm.send(TextActionIntent.StartEdit(0), TextActionIntent.ReplaceSelectionChanged(true), TextActionIntent.Save)
        awaitUntil { effects.size == 4 }
        vm.send(TextActionIntent.ToggleItem(1, false), TextActionIntent.StartEdit(1), TextActionIntent.RequestDelete)
        awaitUntil { vm.currentState.pendingDelete != null }
        vm.send(TextActionIntent.ConfirmDelete)
        awaitUntil { effects.size == 5 }
        scope.cancel()

        val next = TextActionSettingsViewModel()
        next.send(TextActionIntent.Load)
        awaitUntil { !next.currentState.isLoading }
        assertEquals(listOf(TextAction("Translate", "Translate to English", true, false, true)), next.currentState.items)
    }
}
