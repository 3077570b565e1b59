package com.elsalix.zafiro.app.start

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.elsalix.zafiro.mod.feat.ZafiroAccessibilityService
import com.elsalix.zafiro.repo.SettingsRepository
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.modelcontextprotocol.kotlin.sdk.server.Server
import io.modelcontextprotocol.kotlin.sdk.server.ServerOptions
import io.modelcontextprotocol.kotlin.sdk.server.mcpStreamableHttp
import io.modelcontextprotocol.kotlin.sdk.types.CallToolResult
import io.modelcontextprotocol.kotlin.sdk.types.Implementation
import io.modelcontextprotocol.kotlin.sdk.types.McpJson
import io.modelcontextprotocol.kotlin.sdk.types.ServerCapabilities
import io.modelcontextprotocol.kotlin.sdk.types.TextContent
import io.modelcontextprotocol.kotlin.sdk.types.ToolSchema
import java.io.File
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The agent's screen and device tools from the home page (app-process execution): the stand-in calls the tool that
 * the message names, with the JSON object after the name as its arguments. One test a class: App's context holder
 * keeps the first test's context for the JVM.
 */
abstract class AgentToolStartTest : ChatStartTest() {
    @Before
    fun showToolOutputs() {
        // A tool part shows its output only when opened, or with this setting on.
        runBlocking { SettingsRepository.alwaysShowDetailedToolOutput.set(true) }
    }

    /** The stand-in's reports of tool results, each once it holds the whole answer that its tool part shows. */
    private fun reports() = rule.onAllNodes(hasText("Tool result: ", substring = true)).fetchSemanticsNodes().flatMap { node ->
        val texts = node.config[SemanticsProperties.Text].map { it.text }
        texts.filter { it.startsWith("Tool result: ") && it.removePrefix("Tool result: ") in texts }
    }

    /** Sends [text] and gives the stand-in's new report of the tool's result. */
    fun sendAndAwaitToolResult(text: String): String {
        val before = reports().toSet()
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNodeWithContentDescription("Send").performClick()
        rule.waitUntil(20_000) { reports().any { it !in before } }
        return reports().first { it !in before }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScreenFrameShadow::class])
class ScreenToolStartTest : AgentToolStartTest() {
    @Test
    fun theScreenToolRefusesUntilTheAccessibilityServiceIsOnThenBringsTheScreenIntoTheTurn() {
        assertTrue(sendAndAwaitToolResult("screenshot").contains("ACCESSIBILITY_DISABLED"))
        rule.onNodeWithTag("turn-image", useUnmergedTree = true).assertDoesNotExist()

        // As the system settings do when the user turns the service on: the setting, then the bound service connects.
        val app = rule.activity.application
        val component = ComponentName(app, ZafiroAccessibilityService::class.java)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, component.flattenToString())
        val service = Robolectric.buildService(ZafiroAccessibilityService::class.java).create().get()
        ZafiroAccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        val display = app.resources.displayMetrics
        ScreenFrameShadow.frame = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888)

        val report = sendAndAwaitToolResult("screenshot")
        rule.onNodeWithTag("turn-image", useUnmergedTree = true).assertExists()
        // The screen, cached as the image that the tool's answer names.
        val cached = File(checkNotNull(Regex("\"image\":\"([^\"]+)\"").find(report)).groupValues[1])
        assertEquals(File(app.filesDir, "image_cache"), cached.parentFile)
        val image = BitmapFactory.decodeFile(cached.path)
        assertEquals(display.widthPixels.toFloat() / display.heightPixels, image.width.toFloat() / image.height, 0.01f)
        // The request after the call carries that image to the model, as a user's image after the tool's answer.
        val sent = stub.requests.last()["messages"]!!.jsonArray
        assertEquals("tool", sent[sent.size - 2].jsonObject["role"]!!.jsonPrimitive.content)
        assertTrue(sent.last().toString().contains("data:image/jpeg;base64," + Base64.getEncoder().encodeToString(cached.readBytes())))
    }
}

@RunWith(RobolectricTestRunner::class)
class InstalledAppsToolStartTest : AgentToolStartTest() {
    @Test
    fun theInstalledAppsToolFindsTheAppsThePackageManagerHoldsByName() {
        val pm = shadowOf(rule.activity.packageManager)
        for ((pkg, label) in listOf("org.example.notes" to "Notes", "org.example.notebook" to "Notebook", "org.example.calc" to "Calculator")) {
            pm.installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
            val launcher = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(launcher)
            pm.addIntentFilterForActivity(launcher, IntentFilter("android.intent.action.MAIN").apply { addCategory("android.intent.category.LAUNCHER") })
        }

        val report = sendAndAwaitToolResult("""find_installed_apps {"query": "note"}""")
        assertTrue(report, report.contains("org.example.notes") && report.contains("org.example.notebook"))
        assertTrue(report, !report.contains("org.example.calc"))
    }
}

@RunWith(RobolectricTestRunner::class)
class SavedMcpServerStartTest : AgentToolStartTest() {
    @Test
    fun aServerSavedOnTheMcpPageOffersItsToolToTheNextMessage() {
        // A remote MCP server on loopback with one tool; the requests of a session (initialized, tools/list) are counted once answered.
        val answered = AtomicInteger()
        val server = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
            intercept(ApplicationCallPipeline.Monitoring) { proceed(); if (call.request.headers["Mcp-Session-Id"] != null) answered.incrementAndGet() }
            install(ContentNegotiation) { json(McpJson) }
            mcpStreamableHttp {
                Server(Implementation("tabletop", "1.0"), ServerOptions(ServerCapabilities(tools = ServerCapabilities.Tools(null)))) {
                    addTool("dice_roll", "Rolls a die", ToolSchema(properties = buildJsonObject { putJsonObject("move") { put("type", "integer") } })) { request ->
                        CallToolResult(listOf(TextContent("rolled 4 for move ${request.arguments?.get("move")}")))
                    }
                }
            }
        }.start(wait = false)
        try {
            val port = runBlocking { server.engine.resolvedConnectors().first().port }
            rule.onNodeWithContentDescription("Settings Button").performClick()
            rule.onNodeWithTag("open:settings-mcp").performScrollTo().performClick()
            rule.onNodeWithContentDescription("Add Button").performClick()
            rule.onNodeWithText("Name").performClick()
            rule.onNode(hasSetTextAction()).performTextInput("tabletop")
            rule.onNodeWithText("URL").performClick()
            rule.onNode(hasSetTextAction()).performTextInput("http://127.0.0.1:$port/mcp")
            rule.onNodeWithText("Save").performClick()

            // Discovered once saved: the server has answered the tool list before the message goes.
            rule.waitUntil(20_000) { answered.get() >= 2 }
            rule.waitUntil(5_000) { rule.onAllNodesWithTag("page:settings-mcp").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithContentDescription("Back Button").performClick()
            rule.onNodeWithContentDescription("Back Button").performClick()
            assertEquals("rolled 4 for move 2", sendAndAwaitToolResult("""dice_roll {"move": 2}""").removePrefix("Tool result: "))
        } finally {
            server.stop(0, 0)
        }
    }
}
