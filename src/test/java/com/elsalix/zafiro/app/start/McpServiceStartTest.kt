package com.elsalix.zafiro.app.start

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.zafiro.app.MainActivity
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.repo.SettingsRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.modelcontextprotocol.kotlin.sdk.client.Client
import io.modelcontextprotocol.kotlin.sdk.client.StreamableHttpClientTransport
import io.modelcontextprotocol.kotlin.sdk.types.Implementation
import io.modelcontextprotocol.kotlin.sdk.types.TextContent
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MCP service page, reached from the settings home: its switches start the app's server with the picked tools. */
@RunWith(RobolectricTestRunner::class)
class McpServiceStartTest : StartTest() {
    private val port = ServerSocket(0).use { it.localPort }
    val rule = createAndroidComposeRule<MainActivity>()

    // A free port and no token, stored before the page opens; the server stays off until the page turns it on.
    private val freePort = object : ExternalResource() {
        override fun before() = runBlocking { SettingsRepository.mcpConfig.update { it.copy(port = port, bearerToken = "") }; Unit }
    }

    @get:Rule val onboardedThenStarted: RuleChain = RuleChain.outerRule(onboarded()).around(freePort).around(rule).around(pastStartup(rule))

    /** Lists the server's tools, or null while it does not answer. */
    private fun listedTools(): List<String>? = runBlocking { runCatching { withClient { it.listTools().tools.map { t -> t.name } } }.getOrNull() }

    private suspend fun <T> withClient(block: suspend (Client) -> T): T {
        val http = HttpClient(CIO)
        val client = Client(Implementation(name = "test", version = "1"))
        try {
            client.connect(StreamableHttpClientTransport(http, "http://127.0.0.1:$port/mcp"))
            return block(client)
        } finally {
            runCatching { client.close() }
            http.close()
        }
    }

    @Test
    fun theServerSwitchedOnWithShellPickedServesShellToAClientOnLoopback() {
        runBlocking { ThemeController.setThemeStyle(ThemeStyle.Material3) }
        rule.onNodeWithContentDescription("Settings Button").performClick()
        rule.onNodeWithTag("open:settings-mcp-service").performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(androidx.compose.ui.test.hasTestTag("mcp-tool:shell")).fetchSemanticsNodes().isNotEmpty() }

        // Pick the shell tool, then switch the server on.
        rule.onNodeWithTag("mcp-tool:shell").performScrollTo().performClick()
        rule.onNodeWithTag("mcp-service:enabled").performScrollTo().performClick()
        rule.waitUntil(10_000) { runBlocking { SettingsRepository.mcpConfig.get() }.let { it.enabled && it.exposedTools == setOf("shell") } }

        rule.waitUntil(20_000) { listedTools() == listOf("shell") }
        val answer = runBlocking {
            withTimeout(20_000) { withClient { it.callTool("shell", mapOf("command" to "echo from-page")) } }
        }
        val output = Json.parseToJsonElement((answer.content.single() as TextContent).text).jsonObject
        assertEquals("from-page", output["output"]!!.jsonPrimitive.content)
    }
}
