package com.elsalix.zafiro.app.ui.content.mcp

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.zafiro.app.ui.model.McpSettingsViewModel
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
import unnamed.McpServerDetailArgs
import unnamed.McpServerRecord

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class McpServerDetailContentTest {
    @get:Rule
    val rule = UikitComposeRule()

    private fun stored() = runBlocking { SettingsRepository.mcpServers.list().map { (it as McpServerRecord).name } }

    @Test
    fun aStoredServerOpensByItsIndexAndIsDeletedAfterConfirming() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        runBlocking {
            SettingsRepository.mcpServers.addMcpServer(McpServerRecord("docs", "http://127.0.0.1:7000/mcp", true, emptyMap()))
            SettingsRepository.mcpServers.addMcpServer(McpServerRecord("wiki", "http://127.0.0.1:7001/mcp", true, emptyMap()))
        }
        var backs = 0
        var owner: ViewModelStoreOwner? = null
        rule.compose.setContent {
            owner = LocalViewModelStoreOwner.current
            LiquidScreen { McpContents.McpServerDetailContent(McpServerDetailArgs(1, false), { backs++ }, currentComposer, 0) }
        }
        // The page's view model, as the page resolves it from its owner: the server at index 1 is open once loaded.
        val vm = { ViewModelProvider(owner!!)[McpSettingsViewModel::class.java.name, McpSettingsViewModel::class.java] }
        rule.compose.waitUntil(10_000) { vm().currentState.form.index == 1 }
        assertEquals("http://127.0.0.1:7001/mcp", vm().currentState.form.url)

        // Delete asks first: cancelling keeps the server, confirming removes it and goes back.
        rule.compose.onNodeWithText("Delete").performClick()
        rule.compose.onNodeWithText("Cancel").performClick()
        rule.compose.waitForIdle()
        assertEquals(listOf("docs", "wiki"), stored())
        rule.compose.onNodeWithText("Delete").performClick()
        rule.compose.onAllNodesWithText("Delete").onLast().performClick()
        rule.compose.waitUntil(10_000) { backs == 1 }
        assertEquals(listOf("docs"), stored())
    }
}
