package com.elsalix.zafiro.business.agent

import com.elsalix.zafiro.api.model.ApprovalDecision
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.app.conversation.StoredAgentConversation
import com.elsalix.zafiro.chat.SessionInfo
import com.elsalix.zafiro.repo.SettingsRepository
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AgentState
import unnamed.ApprovalData
import unnamed.ScreenState
import unnamed.ServiceRegistry
import unnamed.SuspendHandler

/** AgentManagerImpl keeps the main agent and up to 3 idle background agents; CoordinatedAgentControl follows the main one. */
@RunWith(RobolectricTestRunner::class)
class AgentManagerTest {
    private val loaded = CopyOnWriteArrayList<String>()

    /** A conversation store that records each load and answers after [loadDelayMs]. */
    private fun registerConversations(loadDelayMs: Long = 0) {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        ServiceRegistry.register(ConversationService::class, object : ConversationService {
            override fun startSync(scope: CoroutineScope, info: StateFlow<SessionInfo?>, status: StateFlow<ScreenState>, conversationId: () -> String?) = Unit
            override suspend fun load(id: String): StoredAgentConversation {
                loaded.add(id)
                delay(loadDelayMs)
                return StoredAgentConversation("title $id", emptyList(), AgentState(id))
            }
        })
    }

    @Test
    fun theLeastRecentlyUsedIdleBackgroundAgentGoesPastThree() = runBlocking {
        registerConversations()
        val manager = AgentManagerImpl()
        val control = manager.coordinatedControl
        val asked = CopyOnWriteArrayList<ApprovalData>()
        control.addListener(SuspendHandler { asked.add(it); ApprovalDecision.Allow })

        suspend fun switch(id: String) = manager.switchTo(id).also { delay(5) }
        val a = switch("a")
        val b = switch("b")
        switch("c")
        switch("d")
        assertSame(a, switch("a"))
        // Main e; idle in the background a, b, c, d: b is the least recently used and goes.
        switch("e")
        assertNotSame(b, switch("b"))
        assertSame(a, switch("a"))
        assertEquals(listOf("a", "b", "c", "d", "e", "b"), loaded)
        assertEquals("a", manager.persistentAgentFlow.value.conversationOut.value.conversationId)
        // Registered agents enter the agent map on their first status; evicted ones (b's first agent, then c) leave it.
        val registered = withTimeout(10_000) { manager.agentMapFlow.first { it.keys == setOf("a", "b", "d", "e") } }
        assertSame(a, registered["a"])

        // The control's listener has moved to the main agent, which asks it.
        val request = ApprovalData("call", "shout", "{}", null)
        assertEquals(ApprovalDecision.Allow, withTimeout(10_000) { control.decideApproval(request) })
        assertEquals(listOf(request), asked)
    }

    @Test
    fun twoOverlappingSwitchesToOneConversationShareOneAgent() = runBlocking {
        registerConversations(loadDelayMs = 50)
        val manager = AgentManagerImpl()
        val first = async { manager.switchTo("a") }
        val second = async { manager.switchTo("a") }
        assertSame(first.await(), second.await())
        assertEquals(listOf("a"), loaded)
    }
}
