package com.elsalix.zafiro.app.ui.content

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.SavedConfigDetailPage
import unnamed.SavedLlmConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SavedConfigDetailContentTest {
    @get:Rule
    val rule = UikitComposeRule()

    private fun config(id: String, name: String) = SavedLlmConfig(
        id, name, "openai", "http://127.0.0.1:9/v1/chat/completions", "sk-$id", "model-$id", "openai-chat", true, "", "",
        "", "", "", 0L, 0L,
    )

    private fun stored() = runBlocking { SettingsRepository.configReader.readConfigs() }

    private fun exists(text: String) = rule.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aSavedConfigOpensIsMadeActiveThenDeletedAfterConfirming() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        runBlocking {
            SettingsRepository.configReader.upsert(config("a", "Work"))
            SettingsRepository.configReader.upsert(config("b", "Home"))
            SettingsRepository.configReader.setActive("b")
        }
        var backs = 0
        var activated = 0
        rule.compose.setContent {
            LiquidScreen {
                ConfigureScreens.savedConfigDetailContent(
                    SavedConfigDetailPage("a", "Work", null), { backs++ }, { activated++ }, null, currentComposer, 0,
                )
            }
        }
        rule.compose.waitUntil(10_000) { exists("model-a") }

        // Activating asks first; confirming makes the config the active one and takes the activate action away.
        rule.compose.onNodeWithText("Use this config").performClick()
        rule.compose.onNodeWithText("Cancel").performClick()
        rule.compose.waitForIdle()
        assertEquals("b", stored().activeId)
        rule.compose.onNodeWithText("Use this config").performClick()
        rule.compose.onAllNodesWithText("Use this config").onLast().performClick()
        rule.compose.waitUntil(10_000) { stored().activeId == "a" && !exists("Use this config") }
        assertEquals(1, activated)

        // Delete asks too; confirming removes the config from storage and goes back.
        rule.compose.onNodeWithText("Delete").performClick()
        rule.compose.onAllNodesWithText("Delete").onLast().performClick()
        rule.compose.waitUntil(10_000) { backs == 1 }
        assertEquals(listOf("b"), stored().configs.map { it.id })
    }
}
