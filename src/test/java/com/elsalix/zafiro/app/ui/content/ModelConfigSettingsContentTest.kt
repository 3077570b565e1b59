package com.elsalix.zafiro.app.ui.content

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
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
import unnamed.SavedLlmConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModelConfigSettingsContentTest {
    @get:Rule
    val rule = UikitComposeRule()

    private fun config(id: String, name: String) = SavedLlmConfig(
        id, name, "openai", "http://127.0.0.1:9/v1/chat/completions", "sk-$id", "model-$id", "openai-chat", true, "", "",
        "", "", "", 0L, 0L,
    )

    private fun storedIds() = runBlocking { SettingsRepository.configReader.readConfigs() }.configs.map { it.id }.sorted()

    @Test
    fun savedConfigsAreListedOpenedAddedAndDeletedAfterConfirming() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        runBlocking {
            SettingsRepository.configReader.upsert(config("a", "Work"))
            SettingsRepository.configReader.upsert(config("b", "Home"))
        }
        val edited = mutableListOf<Pair<Any?, Any?>>()
        var added = 0
        rule.compose.setContent {
            LiquidScreen {
                ConfigureScreens.ModelConfigSettingsContent(
                    {}, { added++ }, { id: Any?, name: Any? -> edited += id to name }, {}, currentComposer, 0,
                )
            }
        }
        rule.compose.waitUntil(10_000) { rule.compose.onAllNodes(hasTestTag("b")).fetchSemanticsNodes().isNotEmpty() }
        rule.compose.onNodeWithText("Home").performClick()
        assertEquals(listOf<Pair<Any?, Any?>>("b" to "Home"), edited)
        rule.compose.onNodeWithText("Add").performClick()
        assertEquals(1, added)

        // Delete asks first: cancelling keeps the config, confirming removes it from storage and the list.
        rule.compose.onNodeWithTag("delete:a").performClick()
        rule.compose.onNodeWithText("Cancel").performClick()
        rule.compose.waitForIdle()
        assertEquals(listOf("a", "b"), storedIds())
        rule.compose.onNodeWithTag("delete:a").performClick()
        rule.compose.onNode(hasText("Delete") and !hasTestTag("delete:a") and !hasTestTag("delete:b")).performClick()
        rule.compose.waitUntil(10_000) { storedIds() == listOf("b") }
        rule.compose.waitUntil(10_000) { rule.compose.onAllNodes(hasTestTag("a")).fetchSemanticsNodes().isEmpty() }
    }
}
