package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.llm.LlmStubServer
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.SavedLlmConfig
import unnamed.ServiceRegistry

/** The home page as the app starts it: a message typed there is sent and its reply shows (app-process execution). */
@RunWith(RobolectricTestRunner::class)
class HomeChatStartTest : StartTest() {
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule).around(pastStartup(rule))
    private val stub = LlmStubServer()

    @After
    fun tearDown() {
        (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value.release()
        stub.close()
    }

    private fun send(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasText("You said: $text", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aMessageTypedOnHomeIsSentAndItsReplyShows() {
        useTheStub()
        rule.onNodeWithTag("page:home").assertExists()
        send("hello from home")
    }

    @Test
    fun theChatFollowsItsNewestReplyPastTheScreen() {
        useTheStub()
        for (i in 1..5) send("message $i")
        rule.onNode(hasText("You said: message 5", substring = true)).assertIsDisplayed()
    }

    @Test
    fun aStopRightAfterSendingEndsTheTurnAndTheNextMessageSends() {
        useTheStub()
        rule.onNode(hasSetTextAction()).performTextInput("stopped at once")
        // Send then Stop as the page's buttons call them, the stop landing before the request leaves.
        val agent = (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value
        rule.waitForIdle()
        rule.runOnUiThread { agent.send(); agent.stop() }
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("Send").fetchSemanticsNodes().isNotEmpty() }
        send("after the stop")
    }

    @Test
    fun compactOnAnEmptyChatShowsAsFailed() {
        useTheStub()
        rule.onNode(hasSetTextAction()).performTextInput("/compact")
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Nothing to compact")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(rule.activity.getString(R.string.ui_home_conversation_compacted)).assertDoesNotExist()
    }

    private fun useTheStub() {
        runBlocking {
            // The liquid-glass backdrop cannot load here (README, Known limits): Material 3 style.
            ThemeController.setThemeStyle(ThemeStyle.Material3)
            val config = SavedLlmConfig(
                "c1", "stub", "custom", stub.baseUrl + "/chat/completions", "k", "stub-echo", "openai-chat-completions",
                false, "", "", "", "", "", 0L, 0L,
            )
            SettingsRepository.edit("llm.saved_configs") { ConfigSnapshotParser.toJson(ConfigSnapshot(config.id, "", listOf(config))) }
        }
    }
}
