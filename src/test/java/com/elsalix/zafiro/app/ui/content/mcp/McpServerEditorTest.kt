package com.elsalix.zafiro.app.ui.content.mcp

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.McpIntent
import unnamed.McpServerRecord

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class McpServerEditorTest {
    @get:Rule
    val rule = UikitComposeRule()

    private fun stored() = runBlocking { SettingsRepository.mcpServers.list().map { it as McpServerRecord } }

    private fun exists(text: String) = rule.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun type(row: String?, text: String) {
        // A row opens on a tap (closing the one open before); null types into the open row.
        if (row != null) rule.compose.onNodeWithText(row).performClick()
        rule.compose.waitForIdle()
        rule.compose.onNode(hasSetTextAction()).performTextClearance()
        rule.compose.onNode(hasSetTextAction()).performTextInput(text)
        rule.compose.waitForIdle()
    }

    @Test
    fun aServerIsTypedCheckedAndSavedFromTheEditor() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        val vm = McpSettingsViewModel()
        var field by mutableStateOf<McpEditableField?>(null)
        rule.compose.setContent {
            LiquidScreen {
                val state by vm.stateHolder.collectAsState()
                McpContents.McpServerEditor(
                    state, field, { vm.sendIntent(McpIntent.Save) },
                    { url: Any? -> vm.sendIntent(McpIntent.UrlChanged(url as String)) },
                    { headers: Any? -> vm.sendIntent(McpIntent.HeadersChanged(headers as String)) },
                    { name: Any? -> vm.sendIntent(McpIntent.NameChanged(name as String)) },
                    { enabled: Any? -> vm.sendIntent(McpIntent.EnabledChanged(enabled as Boolean)) },
                    { field = null }, currentComposer, 0,
                )
            }
        }
        vm.sendIntent(McpIntent.Reset)
        type("Name", "docs")
        type("URL", "ftp://127.0.0.1/mcp")
        rule.compose.onNodeWithText("Save").performClick()
        rule.compose.waitUntil(10_000) { exists("Enter an http or https URL") }
        assertEquals(emptyList<McpServerRecord>(), stored())

        type(null, "http://127.0.0.1:7000/mcp")
        type("Headers", "Authorization: Bearer t")
        rule.compose.onNodeWithTag("switch:Enabled").performClick()
        rule.compose.onNodeWithText("Save").performClick()
        rule.compose.waitUntil(10_000) { stored().isNotEmpty() }
        assertEquals(listOf(McpServerRecord("docs", "http://127.0.0.1:7000/mcp", false, mapOf("Authorization" to "Bearer t"))), stored())
    }
}
