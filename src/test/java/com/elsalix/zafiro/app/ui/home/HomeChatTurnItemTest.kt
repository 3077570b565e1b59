package com.elsalix.zafiro.app.ui.home

import android.content.ClipboardManager
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.elsalix.zafiro.api.TurnStart
import com.elsalix.zafiro.app.conversation.ConversationFormatter
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.llm.LlmStubServer
import unnamed.AppContextHolder
import unnamed.ChatTurn
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.SavedLlmConfig
import unnamed.TextPart
import unnamed.ServiceRegistry
import unnamed.ToolCallView
import unnamed.ToolOutput
import unnamed.ToolPart
import unnamed.openConversationStorage

/** The chat's turns: a sent message shows as the user's bubble, then the stand-in's streamed reply under it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeChatTurnItemTest {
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

    private fun showTurns(viewModel: HomeChatViewModel) = rule.setContent {
            val state by viewModel.uiState.collectAsState()
            Column {
                for (turn in state.messages) {
                    HomeChatTurnItem(turn, state.isStreaming, MessageActionsDisplay.OnTap, { viewModel.retry(it) })
                }
            }
        }

    @Test
    fun aSentMessageShowsWithItsStreamedReply() {
        val viewModel = HomeChatViewModel()
        showTurns(viewModel)
        rule.runOnIdle { viewModel.onInputChange("hello there") }
        rule.waitUntil(10_000) { viewModel.uiState.value.inputText == "hello there" }
        rule.runOnIdle { assertEquals(TurnStart.Started, viewModel.sendMessage()) }

        rule.waitUntil(20_000) { rule.onAllNodesWithTextCount("You said: hello there") > 0 }
        rule.onNodeWithText("hello there").assertExists()
        rule.onNodeWithText("You said: hello there", substring = true).assertExists()
    }

    @Test
    fun aFailedTurnShowsItsErrorAndRetrySendsItAgain() {
        configure(false)
        val viewModel = HomeChatViewModel()
        showTurns(viewModel)
        rule.runOnIdle { viewModel.onInputChange("hello there") }
        rule.waitUntil(10_000) { viewModel.uiState.value.inputText == "hello there" }
        rule.runOnIdle { viewModel.sendMessage() }
        rule.waitUntil(20_000) { rule.onAllNodesWithTextCount("Retry") > 0 }

        configure(true)
        rule.onNodeWithText("Retry").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithTextCount("You said: hello there") > 0 }
    }

    @Test
    fun aToolCallShowsWithItsResult() {
        val output = (1..40).joinToString("\n") { "line $it" }
        val turn = ChatTurn(
            "t1", "list the files",
            items = listOf(ToolPart("p1", ToolCallView("c1", "shell", "Run a command", null), ToolOutput(output, emptyList()))),
        )
        rule.setContent { HomeChatTurnItem(turn, false, MessageActionsDisplay.Always, {}) }
        rule.onNodeWithText("Run a command").assertExists()
        rule.onNodeWithText("line 40", substring = true).assertExists()
    }

    @Test
    fun aCodeBlockOfTheReplyIsCopiedWithItsOwnButton() {
        AppContextHolder.holder.value.complete(RuntimeEnvironment.getApplication())
        val turn = ChatTurn("t1", "show me", items = listOf(TextPart("p1", "Here it is:\n```kotlin\nprintln(1)\n```\nDone.")))
        rule.setContent { HomeChatTurnItem(turn, false, MessageActionsDisplay.OnTap, {}) }
        rule.onNodeWithText("Here it is:").assertExists()
        rule.onNodeWithText("println(1)").assertExists()
        rule.onNodeWithContentDescription("Copy code").performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        rule.waitUntil(5_000) { clipboard.primaryClip != null }
        assertEquals("println(1)", clipboard.primaryClip!!.getItemAt(0).text.toString())
        rule.waitUntil(5_000) { ShadowLooper.idleMainLooper(); ShadowToast.getTextOfLatestToast() == "Copied" }
    }

    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().size
}
