package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.elsalix.zafiro.R
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.auth.password.PasswordAuthenticator
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.server.shell.ProcessShellFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home page as the app starts it: a message typed there is sent and its reply shows (app-process execution). */
@RunWith(RobolectricTestRunner::class)
class HomeChatStartTest : ChatStartTest() {
    private fun send(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasText("You said: $text", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aMessageTypedOnHomeIsSentAndItsReplyShows() {
        rule.onNodeWithTag("page:home").assertExists()
        send("hello from home")
    }

    @Test
    fun theChatFollowsItsNewestReplyPastTheScreen() {
        for (i in 1..5) send("message $i")
        rule.onNode(hasText("You said: message 5", substring = true)).assertIsDisplayed()
    }

    @Test
    fun aStopRightAfterSendingEndsTheTurnAndTheNextMessageSends() {
        rule.onNode(hasSetTextAction()).performTextInput("stopped at once")
        // Send then Stop as the page's buttons call them, the stop landing before the request leaves.
        rule.waitForIdle()
        rule.runOnUiThread { agent.send(); agent.stop() }
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("Send").fetchSemanticsNodes().isNotEmpty() }
        send("after the stop")
    }

    @Test
    fun retryAfterTheKeyIsFixedSendsTheQuestionOnceAndKeepsTheDraft() {
        runBlocking { pointAtTheStub(key = "bad") }
        rule.onNode(hasSetTextAction()).performTextInput("What's the capital of Peru?")
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("invalid api key", substring = true)).fetchSemanticsNodes().isNotEmpty() }

        runBlocking { pointAtTheStub(key = "k") }
        rule.onNode(hasSetTextAction()).performTextInput("a note I was still writing")
        rule.onNodeWithText("Retry").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("You said: What's the capital of Peru?", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        val asked = stub.requests.last()["messages"]!!.jsonArray.map { it.jsonObject }
            .filter { it["role"]!!.jsonPrimitive.content == "user" }.map { it["content"]!!.jsonPrimitive.content }
        assertEquals(1, asked.count { it == "What's the capital of Peru?" })
        rule.onNodeWithText("What's the capital of Peru?").assertExists()
        rule.onNode(hasSetTextAction()).assert(hasText("a note I was still writing"))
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
        callTool("""memory {"action":"add","content":"The user drinks green tea"}""", "\"added\"")
        rule.onNodeWithContentDescription("Settings Button").performClick()
        rule.onNodeWithTag("open:settings-memory").performScrollTo().performClick()
        val onPage = hasText("The user drinks green tea") and hasAnyAncestor(hasTestTag("page:settings-memory"))
        rule.waitUntil(10_000) { rule.onAllNodes(onPage).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anSshCommandFromTheChatRunsOnALoopbackServerAndItsOutputShows() {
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

    /** `/compact` as a chat's first message (each test starts on an empty chat). */
    @Test
    fun compactOnAnEmptyChatShowsAsFailed() {
        rule.onNode(hasSetTextAction()).performTextInput("/compact")
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Nothing to compact")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(rule.activity.getString(R.string.ui_home_conversation_compacted)).assertDoesNotExist()
    }
}
