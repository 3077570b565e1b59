package com.elsalix.zafiro.runtime.service

import android.content.Intent
import android.os.DeadObjectException
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.app.notification.TurnNotificationManager
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.conversation.StoredAgentConversation
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.chat.SessionInfo
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.runtime.ipc.IAgentRuntimeService
import com.elsalix.zafiro.runtime.ipc.IAgentStoreService
import com.elsalix.zafiro.runtime.ipc.RenderFrame
import com.elsalix.zafiro.runtime.ipc.RenderFrameCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.llm.LlmStubServer
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.FinishedState
import unnamed.SavedLlmConfig
import unnamed.ScreenState
import unnamed.openConversationStorage
import unnamed.ServiceRegistry

/** A host binds the runtime service, runs a turn of the app's agent and follows it as render frames. */
@RunWith(RobolectricTestRunner::class)
class AgentRuntimeServiceTest {
    private val llm = LlmStubServer()
    private lateinit var service: IAgentRuntimeService
    private lateinit var runtime: AgentRuntimeService
    private val agents = AgentManagerImpl()

    @Before
    fun bind() = runBlocking {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        val config = SavedLlmConfig(
            "c1", "stub", "custom", llm.baseUrl + "/chat/completions", "k", "stub-echo", "openai-chat-completions",
            false, "", "", "", "", "", 0L, 0L,
        )
        SettingsRepository.edit("llm.saved_configs") { ConfigSnapshotParser.toJson(ConfigSnapshot("c1", "", listOf(config))) }
        // the app's main agent keeps its conversation in the Room store, through the conversation service
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
        ServiceRegistry.register(ConversationService::class, object : ConversationService {
            override fun startSync(scope: CoroutineScope, info: StateFlow<SessionInfo?>, status: StateFlow<ScreenState>, conversationId: () -> String?) {}
            override suspend fun load(id: String): StoredAgentConversation? = null
        })
        ServiceRegistry.register(AgentManagerImpl::class, agents)
        runtime = Robolectric.buildService(AgentRuntimeService::class.java).create().get()
        val binder = runtime.onBind(Intent())
        service = IAgentRuntimeService.Stub.asInterface(binder)
    }

    @After
    fun close() = llm.close()

    @Test
    fun aBoundHostRunsATurnInTheIsolatedSessionAndReceivesItsChangedFramesThenTheFinalOne() = runBlocking {
        val frames = Channel<RenderFrame>(Channel.UNLIMITED)
        val host = object : RenderFrameCallback.Stub() {
            override fun onFrame(frame: RenderFrame) {
                frames.trySend(frame)
            }
        }
        assertTrue(service.startTurn("hello host", null, true, host))
        val received = ArrayList<RenderFrame>()
        withTimeout(20_000) {
            while (received.lastOrNull()?.isFinal != true) received.add(frames.receive())
        }
        assertTrue(received.first().isFirst)
        assertEquals("You said: hello host", received.last().content)
        // only changed frames cross the binder before the final one
        val streamed = received.dropLast(1).map { it.copy(isFirst = false) }
        assertEquals(streamed.size, streamed.distinct().size)
        // the isolated session (on by default) leaves the app's own conversation as it was
        assertTrue(agents.persistentAgentFlow.value.conversationOut.value.turns.isEmpty())
        withTimeout(5_000) { while (TurnNotificationManager.hostConversationId == null) delay(20) }
    }

    @Test
    fun aDeadHostEndsItsCollectorButNotTheTurn(): Unit = runBlocking {
        // with the isolated session off the turn is the app's own
        SettingsRepository.voiceAssistantIsolatedSession.set(false)
        val dead = object : RenderFrameCallback.Stub() {
            override fun onFrame(frame: RenderFrame) = throw DeadObjectException()
        }
        assertTrue(service.startTurn("hello host", null, true, dead))
        withTimeout(20_000) {
            while (runtime.hostCollectorRef.get() != null) delay(20)
            agents.persistentAgentFlow.value.status.first { it is FinishedState && it.outcome != null }
        }
        assertEquals("hello host", agents.persistentAgentFlow.value.conversationOut.value.turns.single().text)
    }

    @Test
    fun theStoreBinderServesTheSettingsStores() {
        val store = IAgentStoreService.Stub.asInterface(service.storeBinder)
        assertTrue(store.writeStore("local_settings", """{"actions":{}}"""))
        assertEquals("""{"actions":{}}""", store.readStore("local_settings"))
    }
}
