package com.elsalix.zafiro.app.ui.content.mcp

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.McpServerRecord

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class McpSettingsListTest {
    @get:Rule
    val rule = UikitComposeRule()

    private fun stored() = runBlocking { SettingsRepository.mcpServers.list().map { it as McpServerRecord } }

    @Test
    fun aServerIsSwitchedFromTheList() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        runBlocking {
            SettingsRepository.mcpServers.addMcpServer(McpServerRecord("docs", "http://127.0.0.1:7000/mcp", true, emptyMap()))
            SettingsRepository.mcpServers.addMcpServer(McpServerRecord("wiki", "http://127.0.0.1:7001/mcp", true, emptyMap()))
        }
        rule.compose.setContent { McpContents.McpSettingsList({ _: Any?, _: Any?, _: Any? -> }, currentComposer, 0) }
        rule.compose.waitUntil(10_000) { rule.compose.onAllNodes(hasTestTag("mcp.server.1")).fetchSemanticsNodes().isNotEmpty() }
        rule.compose.onNodeWithTag("mcp.server.1").performClick()
        rule.compose.waitUntil(10_000) { stored().single { it.name == "wiki" }.enabled.not() }
        assertEquals(true, stored().single { it.name == "docs" }.enabled)
    }
}
