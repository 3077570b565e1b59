package com.elsalix.zafiro.app.conversation

import com.elsalix.zafiro.api.TurnStart
import com.elsalix.zafiro.business.agent.AgentImpl
import com.elsalix.zafiro.chat.ChatEngine
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.llm.LlmStubServer
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.FinishedState
import unnamed.SavedLlmConfig
import unnamed.ServiceRegistry
import unnamed.openConversationStorage

/** A finished turn records the conversation's activity: its last-activity time and the unread mark. */
@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    private val stub = LlmStubServer()
    private var agent: AgentImpl? = null

    @Before
    fun setUp() = runBlocking {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        val config = SavedLlmConfig(
            "c1", "stub", "custom", stub.baseUrl + "/chat/completions", "k", "stub-echo", "openai-chat-completions", false,
            "", "", "", "", "", 0L, 0L,
        )
        SettingsRepository.edit("llm.saved_configs") { ConfigSnapshotParser.toJson(ConfigSnapshot(config.id, "", listOf(config))) }
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
        ServiceRegistry.register(ConversationService::class, ConversationFormatter())
    }

    @After
    fun tearDown() {
        agent?.release()
        stub.close()
        ConversationStore.storage?.close()
        ConversationStore.storage = null
    }

    @Test
    fun aFinishedTurnMarksTheConversationUnreadAndTouchesIt() = runBlocking {
        val agent = AgentImpl(ChatEngine(), true).also { agent = it }
        agent.updateDraft { it.copy(text = "hello there") }
        assertEquals(TurnStart.Started, agent.send())
        withTimeout(20_000) { agent.status.first { it is FinishedState && it.outcome != null } }
        val id = agent.conversationOut.value.conversationId!!

        val stored = withTimeout(20_000) {
            var row = ConversationStore.findConversation(id)
            while (row == null || !row.hasUnread) {
                delay(50)
                row = ConversationStore.findConversation(id)
            }
            row
        }
        assertTrue(stored.hasUnread)
        assertTrue(stored.updatedAt >= stored.createdAt)
    }
}
