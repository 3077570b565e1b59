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
import unnamed.TextPart
import unnamed.openConversationStorage

/** A persistent agent's turn is stored in Room as it goes, and a new database reads it back as the agent resumes it. */
@RunWith(RobolectricTestRunner::class)
class ConversationSyncTest {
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
    fun aSentMessageAndItsReplyAreStoredAndReadBack() = runBlocking {
        val agent = AgentImpl(ChatEngine(), true).also { agent = it }
        agent.updateDraft { it.copy(text = "hello there") }
        assertEquals(TurnStart.Started, agent.send())
        withTimeout(20_000) { agent.status.first { it is FinishedState && it.outcome != null } }
        val id = agent.conversationOut.value.conversationId!!
        // The sync writes behind the turn: wait until the reply is stored.
        withTimeout(20_000) { while (ConversationStore.dao().countEntries(id) < 2) delay(50) }

        // A new database instance, as a new process would open it.
        ConversationStore.storage!!.close()
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
        val stored = ConversationFormatter().load(id)!!
        assertEquals("hello there", stored.title)
        assertEquals(2, stored.snapshot.size)
        val turn = stored.state.turns.single()
        assertEquals("hello there", turn.text)
        assertTrue(turn.items.filterIsInstance<TextPart>().single().text.contains("You said: hello there"))
    }
}
