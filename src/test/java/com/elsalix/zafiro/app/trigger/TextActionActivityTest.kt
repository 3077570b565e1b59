package com.elsalix.zafiro.app.trigger

import android.content.Intent
import android.os.Looper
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
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** The text-selection menu hands the selected text and a text action to the main agent, whose turn runs. */
@RunWith(RobolectricTestRunner::class)
class TextActionActivityTest {
    private val llm = LlmStubServer()
    private lateinit var agents: AgentManagerImpl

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
        SettingsRepository.defaults.saveTextAction("translate", TextAction("translate", "Translate to French:", true, true, false))
    }

    @After
    fun close() = llm.close()

    @Test
    fun processTextPutsTheActionPromptAndTheSelectionIntoTheMainAgentsTurn() {
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
            .putExtra(Intent.EXTRA_PROCESS_TEXT, "good morning")
        val activity = Robolectric.buildActivity(TextActionActivity::class.java, intent).create().get()
        val expected = "You said: Translate to French:\n\ngood morning"
        val deadline = System.currentTimeMillis() + 20_000
        fun replied() = agents.persistentAgentFlow.value.conversationOut.value.turns
            .any { turn -> turn.items.any { it is TextPart && it.text == expected } }
        while (!replied() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(agents.persistentAgentFlow.value.conversationOut.value.turns.toString(), replied())
        assertTrue(activity.isFinishing)
    }
}
