package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.auth.password.PasswordAuthenticator
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.server.shell.ProcessShellFactory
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
        useTheStub(stub)
        rule.onNodeWithTag("page:home").assertExists()
        send("hello from home")
    }

    @Test
    fun theChatFollowsItsNewestReplyPastTheScreen() {
        useTheStub(stub)
        for (i in 1..5) send("message $i")
        rule.onNode(hasText("You said: message 5", substring = true)).assertIsDisplayed()
    }

    @Test
    fun aStopRightAfterSendingEndsTheTurnAndTheNextMessageSends() {
        useTheStub(stub)
        rule.onNode(hasSetTextAction()).performTextInput("stopped at once")
        // Send then Stop as the page's buttons call them, the stop landing before the request leaves.
        val agent = (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value
        rule.waitForIdle()
        rule.runOnUiThread { agent.send(); agent.stop() }
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("Send").fetchSemanticsNodes().isNotEmpty() }
        send("after the stop")
    }

    /** Sends [text] and waits for the stand-in's report of the tool call that the message gives, holding [result]. */
    private fun callTool(text: String, result: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithContentDescription("Send").performClick()
        val report = hasText("Tool result:", substring = true) and hasText(result, substring = true)
        rule.waitUntil(40_000) { rule.onAllNodes(report).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aMemoryAddedFromTheChatShowsOnTheMemoryPage() {
        useTheStub(stub)
        callTool("""memory {"action":"add","content":"The user drinks green tea"}""", "\"added\"")
        rule.onNodeWithContentDescription("Settings Button").performClick()
        rule.onNodeWithTag("open:settings-memory").performScrollTo().performClick()
        val onPage = hasText("The user drinks green tea") and hasAnyAncestor(hasTestTag("page:settings-memory"))
        rule.waitUntil(10_000) { rule.onAllNodes(onPage).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anSshCommandFromTheChatRunsOnALoopbackServerAndItsOutputShows() {
        useTheStub(stub)
        val sshd = SshServer.setUpDefaultServer().apply {
            host = "127.0.0.1"
            port = 0
            keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("host.key"))
            passwordAuthenticator = PasswordAuthenticator { user, password, _ -> user == "agent" && password == "s3cret" }
            shellFactory = ProcessShellFactory("bash", "bash")
            start()
        }
        try {
            callTool(
                """ssh {"host":"127.0.0.1","port":${sshd.port},"username":"agent","password":"s3cret","command":"echo sum-${'$'}((40+2))"}""",
                "sum-42",
            )
        } finally {
            sshd.stop(true)
        }
    }
}

/** Points the saved provider config at the LLM stand-in, in Material 3 style. */
fun useTheStub(stub: LlmStubServer) {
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

/** `/compact` as a chat's first message (a class of its own, so that the chat starts empty). */
@RunWith(RobolectricTestRunner::class)
class CompactStartTest : StartTest() {
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule).around(pastStartup(rule))
    private val stub = LlmStubServer()

    @After
    fun tearDown() {
        (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value.release()
        stub.close()
    }

    @Test
    fun compactOnAnEmptyChatShowsAsFailed() {
        useTheStub(stub)
        rule.onNode(hasSetTextAction()).performTextInput("/compact")
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Nothing to compact")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(rule.activity.getString(R.string.ui_home_conversation_compacted)).assertDoesNotExist()
    }
}
