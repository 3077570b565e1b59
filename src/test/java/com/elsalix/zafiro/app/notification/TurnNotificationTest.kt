package com.elsalix.zafiro.app.notification

import android.app.Activity
import android.app.NotificationManager
import com.elsalix.zafiro.app.conversation.ConversationFormatter
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.business.agent.AgentImpl
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import com.elsalix.zafiro.business.notification.NotificationService
import com.elsalix.zafiro.business.notification.NotificationServiceImpl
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.llm.LlmStubServer
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.FinishedState
import unnamed.SavedLlmConfig
import unnamed.ServiceRegistry
import unnamed.openConversationStorage

/** A finished turn of a persistent agent posts a notification that opens its conversation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TurnNotificationTest {
    private val stub = LlmStubServer()
    private val app = RuntimeEnvironment.getApplication()
    private var agent: AgentImpl? = null

    @Before
    fun setUp() = runBlocking {
        SettingsRepository.context = app
        val config = SavedLlmConfig(
            "c1", "stub", "custom", stub.baseUrl + "/chat/completions", "k", "stub-echo", "openai-chat-completions", false,
            "", "", "", "", "", 0L, 0L,
        )
        SettingsRepository.edit("llm.saved_configs") { ConfigSnapshotParser.toJson(ConfigSnapshot(config.id, "", listOf(config))) }
        ConversationStore.storage = openConversationStorage(app)
        ServiceRegistry.register(ConversationService::class, ConversationFormatter())
        ServiceRegistry.register(NotificationService::class, NotificationServiceImpl(app))
        TurnNotificationManager.app = app
    }

    @After
    fun tearDown() {
        agent?.release()
        stub.close()
        ConversationStore.storage?.close()
        ConversationStore.storage = null
    }

    private suspend fun turn(): String {
        val agent = AgentImpl(ChatEngine(), true).also { agent = it }
        agent.updateDraft { it.copy(text = "hello there") }
        agent.send()
        withTimeout(20_000) { agent.status.first { it is FinishedState && it.outcome != null } }
        return agent.conversationOut.value.conversationId!!
    }

    @Test
    fun aFinishedTurnNotifiesAndTheTapOpensItsConversation() = runBlocking {
        SettingsRepository.turnNotificationEnabled.set(true)
        val id = turn()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        withTimeout(10_000) { while (manager.allNotifications.isEmpty()) delay(50) }
        val notification = manager.allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(id, tap.getStringExtra("com.acme.zafiro.extra.TARGET_CONVERSATION_ID"))
        assertTrue(ConversationStore.getConversation(id)!!.conversation.hasUnread)
    }

    /** The next turn of the conversation; returns once its finish is recorded (the conversation unread again). */
    private suspend fun again(id: String) {
        ConversationStore.setHasUnread(id, false)
        agent!!.awaitStopped()
        agent!!.updateDraft { it.copy(text = "once more") }
        agent!!.send()
        withTimeout(20_000) { while (!ConversationStore.getConversation(id)!!.conversation.hasUnread) delay(50) }
    }

    @Test
    fun aTurnOnScreenPostsNothingAndOneFinishingInTheBackgroundNotifies() = runBlocking {
        SettingsRepository.turnNotificationEnabled.set(true)
        // As App registers the application service.
        val service = ApplicationServiceImpl(app).also { app.registerActivityLifecycleCallbacks(it.lifecycleCallbacks) }
        ServiceRegistry.register(ApplicationServiceImpl::class, service)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val id = turn()
        withTimeout(10_000) { while (shadowOf(manager).allNotifications.isEmpty()) delay(50) }
        manager.cancelAll()
        // The app in front, its home page marking the conversation as shown.
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        TurnNotificationManager.visibleConversationId = id
        again(id)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        // The app goes to the background; the page still marks the conversation.
        activity.pause().stop()
        again(id)
        withTimeout(10_000) { while (shadowOf(manager).allNotifications.isEmpty()) delay(50) }
    }

    @Test
    fun noNotificationWhenTurnNotificationsAreOff() = runBlocking {
        SettingsRepository.turnNotificationEnabled.set(false)
        val id = turn()
        withTimeout(10_000) { while (!ConversationStore.getConversation(id)!!.conversation.hasUnread) delay(50) }
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
