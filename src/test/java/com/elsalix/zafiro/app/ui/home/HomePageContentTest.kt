package com.elsalix.zafiro.app.ui.home

import android.content.ClipboardManager
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidScreen
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.elsalix.zafiro.app.conversation.ConversationFormatter
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.llm.LlmStubServer
import unnamed.AppContextHolder
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.SavedLlmConfig
import unnamed.ServiceRegistry
import unnamed.openConversationStorage

/** The home page as HomePageContentKt draws it, over the main agent and the LLM stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomePageContentTest {
    @get:Rule val rule = createComposeRule()
    private val stub = LlmStubServer()

    /** Points the provider settings at the stand-in, or with [configured] false leaves no provider. */
    private fun configure(configured: Boolean) = runBlocking {
        val configs = if (!configured) emptyList() else listOf(
            SavedLlmConfig(
                "c1", "stub", "custom", stub.baseUrl + "/chat/completions", "k", "stub-echo", "openai-chat-completions", false,
                "", "", "", "", "", 0L, 0L,
            )
        )
        SettingsRepository.edit("llm.saved_configs") { ConfigSnapshotParser.toJson(ConfigSnapshot(configs.firstOrNull()?.id, "", configs)) }
    }

    @Before
    fun setUp() = runBlocking {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        configure(true)
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
        ServiceRegistry.register(ConversationService::class, ConversationFormatter())
        ServiceRegistry.register(AgentManagerImpl::class, AgentManagerImpl())
    }

    @After
    fun tearDown() {
        (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value.release()
        stub.close()
        ConversationStore.storage?.close()
        ConversationStore.storage = null
    }

    private fun showPage() = rule.setContent {
        CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
            // The page's dialogs register with the screen, as in the shell.
            LiquidScreen(Modifier.fillMaxSize()) { HomePageContentKt.HomePageContent(true, null, {}, {}, {}, {}, currentComposer, 0) }
        }
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun send(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithContentDescription("Send").performClick()
    }

    @Test
    fun aFailedTurnShowsItsErrorAndRetrySendsItAgain() {
        configure(false)
        showPage()
        send("hello there")
        rule.waitUntil(20_000) { shown("Retry") }

        configure(true)
        rule.onNodeWithText("Retry").performClick()
        rule.waitUntil(20_000) { shown("You said: hello there") }
    }

    @Test
    fun stopEndsTheRunningReply() {
        showPage()
        // The stand-in holds this reply for two seconds after its first event.
        send("pause: a long answer")
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Stop")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Stop").performClick()
        // The held rest of the reply never comes in.
        Thread.sleep(3_000)
        rule.waitForIdle()
        assertTrue(!shown("You said: pause"))
    }

    @Test
    fun aTapOnTheReplyShowsItsCopyButtonWhichCopiesIt() {
        runBlocking { SettingsRepository.alwaysShowMessageActions.set(false) }
        AppContextHolder.holder.value.complete(RuntimeEnvironment.getApplication())
        showPage()
        send("copy me")
        rule.waitUntil(20_000) { shown("You said: copy me") }
        rule.onNodeWithTag("copy").assertDoesNotExist()

        rule.onNodeWithText("You said: copy me", substring = true).performClick()
        rule.onNodeWithTag("copy").performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        rule.waitUntil(5_000) { clipboard.primaryClip != null }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("You said: copy me"))
    }

    @Test
    fun theBackToEndButtonReturnsToTheNewestReply() {
        showPage()
        for (i in 1..4) {
            send("message $i")
            rule.waitUntil(20_000) { shown("You said: message $i") }
        }
        rule.onNodeWithTag("back-to-end").assertDoesNotExist()
        repeat(4) { rule.onNodeWithTag("chat-list").performTouchInput { swipeDown() } }
        rule.onNodeWithText("You said: message 4", substring = true).assertIsNotDisplayed()
        rule.onNodeWithTag("back-to-end").performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(hasTestTag("back-to-end")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("You said: message 4", substring = true).assertIsDisplayed()
    }
}
