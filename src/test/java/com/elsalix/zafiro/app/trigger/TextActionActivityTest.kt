package com.elsalix.zafiro.app.trigger

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.conversation.StoredAgentConversation
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.chat.SessionInfo
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.llm.LlmStubServer
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.SavedLlmConfig
import unnamed.ScreenState
import unnamed.ServiceRegistry
import unnamed.TextAction
import unnamed.TextPart
import unnamed.openConversationStorage

/** The text-selection menu's sheet lists the menu's actions; the picked one's prompt and the selected text go to the main agent. */
@RunWith(RobolectricTestRunner::class)
class TextActionActivityTest {
    private val llm = LlmStubServer()
    private lateinit var agents: AgentManagerImpl
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun setUp() = runBlocking {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        val config = SavedLlmConfig(
            "c1", "stub", "custom", llm.baseUrl + "/chat/completions", "k", "stub-echo", "openai-chat-completions",
            false, "", "", "", "", "", 0L, 0L,
        )
        SettingsRepository.edit("llm.saved_configs") { ConfigSnapshotParser.toJson(ConfigSnapshot("c1", "", listOf(config))) }
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
        ServiceRegistry.register(ConversationService::class, object : ConversationService {
            override fun startSync(scope: CoroutineScope, info: StateFlow<SessionInfo?>, status: StateFlow<ScreenState>, conversationId: () -> String?) {}
            override suspend fun load(id: String): StoredAgentConversation? = null
        })
        agents = AgentManagerImpl()
        ServiceRegistry.register(AgentManagerImpl::class, agents)
        SettingsRepository.defaults.saveTextAction("hidden", TextAction("hidden", "Not shown", true, false, false))
        SettingsRepository.defaults.saveTextAction("translate", TextAction("Translate", "Translate to French:", true, true, false))
        SettingsRepository.defaults.saveTextAction("summarise", TextAction("Summarise", "Summarise:", true, true, true))
    }

    @After
    fun close() = llm.close()

    private fun open() = Robolectric.buildActivity(
        TextActionActivity::class.java,
        Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "good morning"),
    ).setup()

    private fun until(done: () -> Boolean) =
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    private fun replied(expected: String) = agents.persistentAgentFlow.value.conversationOut.value.turns
        .any { turn -> turn.items.any { it is TextPart && it.text == expected } }

    @Test
    fun theSheetListsTheMenuActionsAndAPickSendsItsPromptWithTheSelection() {
        val dismissed = open()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Summarise").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Translate").assertExists()
        compose.onNodeWithText("Not shown").assertDoesNotExist()
        compose.onNodeWithText("Text actions").performTouchInput { swipeDown() }
        until { dismissed.get().isFinishing }
        dismissed.destroy()
        assertTrue(agents.persistentAgentFlow.value.conversationOut.value.turns.isEmpty())

        val activity = open().get()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Translate").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Translate").performClick()
        until { replied("You said: Translate to French:\n\ngood morning") && activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun anActionThatReplacesTheSelectionReturnsTheReplyAsTheResult() {
        val activity = open().get()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Summarise").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Summarise").performClick()
        until { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("You said: Summarise:\n\ngood morning", shadowOf(activity).resultIntent.getStringExtra(Intent.EXTRA_PROCESS_TEXT))
    }

    @Test
    fun aReplacingActionPickedWhileATurnRunsLeavesTheSelectionAsItIs() {
        val activity = open().get()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Summarise").fetchSemanticsNodes().isNotEmpty() }
        val agent = agents.persistentAgentFlow.value
        agent.updateDraft { it.copy(text = "pause: an earlier question") }
        agent.send()
        compose.onNodeWithText("Summarise").performClick()
        until { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
