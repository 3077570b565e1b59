package com.elsalix.zafiro.app.ui.content.mcp

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AppContextHolder
import unnamed.ServiceConfigParser

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class McpServiceSettingsContentTest {
    @get:Rule
    val rule = UikitComposeRule()

    private fun stored() = runBlocking { ServiceConfigParser.parse(SettingsRepository.read("tools.mcp.service")) }

    private fun exists(text: String) = rule.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun portAndTokenAreTypedOnThePageAndStored() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
        rule.compose.setContent {
            LiquidScreen { McpContents.McpServiceSettingsContent(null, currentComposer, 0) }
        }

        // The port row opens on the stored port. An invalid port is refused with its error; a valid one is stored.
        rule.compose.onNodeWithText("Port").performClick()
        rule.compose.waitUntil(10_000) { exists("8791") }
        rule.compose.onNode(hasSetTextAction()).performTextClearance()
        rule.compose.onNode(hasSetTextAction()).performTextInput("70000")
        rule.compose.waitUntil(10_000) { exists("Enter a port from 1 to 65535") }
        assertEquals(8791, stored().port)
        rule.compose.onNode(hasSetTextAction()).performTextClearance()
        rule.compose.onNode(hasSetTextAction()).performTextInput("9100")
        rule.compose.waitUntil(10_000) { stored().port == 9100 }

        // The token field opens in place of the port's; the token is stored trimmed.
        rule.compose.onNodeWithText("Access token").performScrollTo().performClick()
        rule.compose.waitForIdle()
        rule.compose.onNode(hasSetTextAction()).performTextInput(" s3cret ")
        rule.compose.waitUntil(10_000) { stored().bearerToken == "s3cret" }
    }

    @Test
    fun copyPutsTheStoredTokenOnTheClipboardWithTheCopiedToast() {
        val context = RuntimeEnvironment.getApplication()
        SettingsRepository.context = context
        AppContextHolder.holder.value.complete(context)
        runBlocking { SettingsRepository.mcpConfig.update { it.copy(bearerToken = "s3cret") } }
        rule.compose.setContent {
            LiquidScreen { McpContents.McpServiceSettingsContent(null, currentComposer, 0) }
        }

        // The token is loaded (the connection section says it is set) before copy is tapped.
        rule.compose.waitUntil(10_000) { exists("Clients must send this token") }
        rule.compose.onNodeWithTag("mcp-service:copy-token").performClick()
        val clipboard = context.getSystemService(android.content.ClipboardManager::class.java)!!
        rule.compose.waitUntil(10_000) { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "s3cret" }
        ShadowLooper.idleMainLooper()
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }
}
