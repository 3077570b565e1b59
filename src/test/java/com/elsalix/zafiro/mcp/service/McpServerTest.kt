package com.elsalix.zafiro.mcp.service

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.modelcontextprotocol.kotlin.sdk.client.Client
import io.modelcontextprotocol.kotlin.sdk.client.StreamableHttpClientTransport
import io.modelcontextprotocol.kotlin.sdk.types.Implementation
import io.modelcontextprotocol.kotlin.sdk.types.TextContent
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.McpConfig
import unnamed.McpIdleState
import unnamed.McpRunningState

@RunWith(RobolectricTestRunner::class)
// A plain Application: the server is built here from a config lambda, without App's services.
@Config(application = android.app.Application::class)
class McpServerTest {
    private val port = ServerSocket(0).use { it.localPort }
    private var config = McpConfig(enabled = true, port = port, bearerToken = "secret", exposedTools = setOf("echo"))
    private val server = McpServer { config }
    private val url = "http://127.0.0.1:$port/mcp"

    init {
        // "echo" answers from its arguments; "hidden" is registered but not exposed.
        server.register(McpExposedTool("echo", "Echoes its text", """{"type":"object","properties":{"text":{"type":"string"}},"required":["text"]}""") { args ->
            "echo: " + Json.parseToJsonElement(args).jsonObject["text"]!!.jsonPrimitive.content
        })
        server.register(McpExposedTool("hidden", "Not exposed", """{"type":"object"}""") { "hidden ran" })
    }

    @After
    fun tearDown() = runBlocking { server.stop() }

    private suspend fun <T> withClient(token: String?, block: suspend (Client) -> T): T {
        val http = HttpClient(CIO)
        val client = Client(Implementation(name = "test", version = "1"))
        try {
            client.connect(StreamableHttpClientTransport(http, url) {
                if (token != null) header(HttpHeaders.Authorization, "Bearer $token")
            })
            return block(client)
        } finally {
            runCatching { client.close() }
            http.close()
        }
    }

    @Test
    fun listsAndCallsTheExposedToolsOnTheConfiguredPort() = runBlocking {
        withTimeout(20_000) {
            server.start()
            withClient("secret") { client ->
                assertEquals(listOf("echo"), client.listTools().tools.map { it.name })
                val result = client.callTool("echo", mapOf("text" to "hi"))
                assertEquals("echo: hi", (result.content.single() as TextContent).text)
                val hidden = runCatching { client.callTool("hidden", emptyMap()) }
                assertTrue(hidden.isFailure || hidden.getOrNull()?.isError == true)
            }
        }
    }

    @Test
    fun servesTheAppsBuiltinShellToolWhenExposed() = runBlocking {
        withTimeout(20_000) {
            config = config.copy(exposedTools = setOf("shell"))
            server.start()
            withClient("secret") { client ->
                assertEquals(listOf("shell"), client.listTools().tools.map { it.name })
                val result = client.callTool("shell", mapOf("command" to "echo from-mcp"))
                val answer = Json.parseToJsonElement((result.content.single() as TextContent).text).jsonObject
                assertEquals("completed", answer["status"]!!.jsonPrimitive.content)
                assertEquals("from-mcp", answer["output"]!!.jsonPrimitive.content)
            }
        }
    }

    @Test
    fun refusesRequestsWithoutTheBearerToken() = runBlocking {
        withTimeout(20_000) {
            server.start()
            for (auth in listOf(null, "Bearer wrong")) {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("Accept", "application/json, text/event-stream")
                if (auth != null) conn.setRequestProperty("Authorization", auth)
                conn.outputStream.use { it.write("""{"jsonrpc":"2.0","id":1,"method":"tools/list"}""".toByteArray()) }
                assertEquals(401, conn.responseCode)
                conn.disconnect()
            }
            assertTrue(runCatching { withClient(null) { it.listTools() } }.isFailure)
        }
    }

    @Test
    fun statusFlowFollowsStartAndStop() = runBlocking {
        withTimeout(20_000) {
            assertEquals(McpIdleState, server.statusFlow.value)
            server.start()
            assertEquals(McpRunningState, server.statusFlow.value)
            server.stop()
            assertEquals(McpIdleState, server.statusFlow.value)
            try {
                Socket("127.0.0.1", port).close()
                fail("port $port still open after stop")
            } catch (expected: ConnectException) {
            }
        }
    }

    @Test
    fun aTakenPortLeavesTheServerIdle() = runBlocking {
        withTimeout(20_000) {
            ServerSocket(port, 50, java.net.InetAddress.getByName("127.0.0.1")).use {
                server.start()
                assertEquals(McpIdleState, server.statusFlow.value)
            }
        }
    }

    @Test
    fun startAfterAConfigChangeListensOnTheNewPort() = runBlocking {
        withTimeout(20_000) {
            server.start()
            val oldPort = port
            val newPort = ServerSocket(0).use { it.localPort }
            config = config.copy(port = newPort)
            server.start()
            assertFalse(runCatching { Socket("127.0.0.1", oldPort).close() }.isSuccess)
            Socket("127.0.0.1", newPort).close()
        }
    }
}
