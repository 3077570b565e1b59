package com.elsalix.zafiro.app.ui.model.conversation

import android.os.Looper
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.BatchSetPinned
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.ConfirmBatchDelete
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.Delete
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.EnterBatchMode
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.Fork
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.Load
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.Rename
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.SearchQueryChanged
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.SetPinned
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.ShowBatchConfirm
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.ToggleSelection
import com.elsalix.zafiro.repo.SettingsRepository
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import unnamed.openConversationStorage

/** The conversation history page, driven through its view model over the app's Room store. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class ConversationHistoryViewModelTest {

    @Before
    fun open() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
        runBlocking {
            ConversationStore.create("c1", "where to eat", "Dinner")
            ConversationStore.create("c2", "weather tomorrow", "Weather")
            ConversationStore.create("c3", "a poem", "Poem")
        }
    }

    @After
    fun close() {
        ConversationStore.storage?.close()
        ConversationStore.storage = null
    }

    /** Runs the main looper (the view model's scope, its clock too) until [done] holds, 5 s at most. */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun ConversationHistoryViewModel.titles() = currentState.conversations.map { it.title }.toSet()

    @Test
    fun conversationsAreListedRenamedPinnedForkedSearchedAndDeleted() {
        val vm = ConversationHistoryViewModel()
        val effects = mutableListOf<ConversationHistoryUiEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { vm.intentFlow.collect { effects += it } }
        vm.sendIntent(Load)
        awaitUntil { !vm.currentState.isLoading }
        assertEquals(setOf("Dinner", "Weather", "Poem"), vm.titles())

        vm.sendIntent(Rename("c2", "Rain"))
        awaitUntil { "Rain" in vm.titles() }
        vm.sendIntent(SetPinned("c3", true))
        vm.sendIntent(SetPinned("c1", true))
        awaitUntil { vm.currentState.pinnedConversations == listOf("c1", "c3") }
        vm.sendIntent(SetPinned("c1", false))
        awaitUntil { vm.currentState.pinnedConversations == listOf("c3") }
        assertEquals(listOf("c3"), runBlocking { SettingsRepository.pinnedConversations.get() })

        vm.sendIntent(Fork("c1"))
        awaitUntil { effects.isNotEmpty() && vm.currentState.conversations.size == 4 }
        val forkId = (effects.single() as ConversationHistoryUiEffect.ChatEvent).conversationId
        assertEquals("c1", runBlocking { ConversationStore.findConversation(forkId) }!!.parentId)

        // Only the last query of a quick burst is searched.
        vm.sendIntent(SearchQueryChanged("Ra"))
        vm.sendIntent(SearchQueryChanged("Rain"))
        assertTrue(vm.currentState.searchResults.isEmpty())
        awaitUntil { !vm.currentState.isSearching && vm.currentState.searchQuery == "Rain" }
        assertEquals(listOf("c2"), vm.currentState.searchResults.map { it.summary.id })

        vm.sendIntent(Delete("c3"))
        awaitUntil { vm.currentState.conversations.none { it.id == "c3" } && vm.currentState.pinnedConversations.isEmpty() }
        assertEquals(null, runBlocking { ConversationStore.findConversation("c3") })
        scope.cancel()
    }

    @Test
    fun aBatchSelectionIsPinnedThenDeleted() {
        val vm = ConversationHistoryViewModel()
        vm.sendIntent(Load)
        awaitUntil { !vm.currentState.isLoading }
        vm.sendIntent(EnterBatchMode)
        vm.sendIntent(ToggleSelection("c1"))
        vm.sendIntent(ToggleSelection("c2"))
        vm.sendIntent(ToggleSelection("c3"))
        vm.sendIntent(ToggleSelection("c3"))
        vm.sendIntent(BatchSetPinned(true))
        awaitUntil { vm.currentState.pinnedConversations.toSet() == setOf("c1", "c2") }

        vm.sendIntent(ShowBatchConfirm)
        awaitUntil { vm.currentState.showBatchConfirm }
        vm.sendIntent(ConfirmBatchDelete)
        awaitUntil { vm.currentState.conversations.map { it.id } == listOf("c3") }
        assertFalse(vm.currentState.isBatchMode)
        assertEquals(emptyList<String>(), runBlocking { SettingsRepository.pinnedConversations.get() })
        assertEquals(null, runBlocking { ConversationStore.findConversation("c1") })
    }
}
