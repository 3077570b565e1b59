package com.elsalix.zafiro.app.start

import android.graphics.Bitmap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.llm.LlmStubServer
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.ImageData
import unnamed.ReadyImage
import unnamed.SavedLlmConfig
import unnamed.ServiceRegistry

/** A tap on an image of a sent message opens the viewer page on it; back returns to the chat (app-process execution). */
@RunWith(RobolectricTestRunner::class)
class ViewerStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun noTelemetryHost() {
            System.setProperty("zafiro.telemetry.endpoint", "")
        }
    }

    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(rule)
    private val stub = LlmStubServer()
    private val agent get() = (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value

    @After
    fun tearDown() {
        agent.release()
        stub.close()
    }

    @Test
    fun tappingAnImageOfAMessageOpensTheViewerAtItAndBackCloses() {
        runBlocking {
            ThemeController.setThemeStyle(ThemeStyle.Material3)
            val config = SavedLlmConfig(
                "c1", "stub", "custom", stub.baseUrl + "/chat/completions", "k", "stub-echo", "openai-chat-completions",
                false, "", "", "", "", "", 0L, 0L,
            )
            SettingsRepository.edit("llm.saved_configs") { ConfigSnapshotParser.toJson(ConfigSnapshot(config.id, "", listOf(config))) }
        }
        // Two cached images attached to the draft, as the attachment picker leaves them.
        val images = (1..2).map { i ->
            File(rule.activity.cacheDir, "attached-$i.png").apply {
                outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        agent.updateDraft { it.copy(images = images.map { f -> ReadyImage(ImageData(f.path, "image/png")) }) }
        rule.onNode(hasSetTextAction()).performTextInput("look at these")
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("turn-image").fetchSemanticsNodes().size == 2 }

        rule.onAllNodesWithTag("turn-image")[1].performClick()
        rule.onNodeWithTag("page:viewer").assertExists()
        // The pager opens at the tapped image: its title counts the pages.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("2 / 2")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Back Button").performClick()
        rule.onNodeWithTag("page:home").assertExists()
        rule.onNodeWithText("look at these").assertExists()
    }
}
