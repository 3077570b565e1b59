package com.elsalix.okia.mcp

import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.modelcontextprotocol.kotlin.sdk.server.Server
import io.modelcontextprotocol.kotlin.sdk.server.ServerOptions
import io.modelcontextprotocol.kotlin.sdk.server.mcpStreamableHttp
import io.modelcontextprotocol.kotlin.sdk.types.CallToolResult
import io.modelcontextprotocol.kotlin.sdk.types.Implementation
import io.modelcontextprotocol.kotlin.sdk.types.ServerCapabilities
import io.modelcontextprotocol.kotlin.sdk.types.TextContent
import io.modelcontextprotocol.kotlin.sdk.types.ToolSchema
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.elsalix.okia.LlmClient
import com.elsalix.okia.loop.ConversationLoop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import stubs.llm.LlmStubServer
import unnamed.ConversationState
import unnamed.OkiaConfigBuilder
import unnamed.ProtocolSpec
import unnamed.TextDelta
import unnamed.OkiaHttpTransport

/** The client against the MCP Kotlin SDK's streamable HTTP server on loopback. */
@RunWith(RobolectricTestRunner::class)
class McpClientTest {
    private fun start(port: Int) = embeddedServer(CIO, port = port, host = "127.0.0.1") {
        mcpStreamableHttp {
            Server(Implementation("loopback", "1.0"), ServerOptions(ServerCapabilities(tools = ServerCapabilities.Tools(null)))) {
                addTool(
                    name = "reverse",
                    description = "Reverses a text",
                    inputSchema = ToolSchema(properties = buildJsonObject { putJsonObject("text") { put("type", "string") } }, required = listOf("text")),
                ) { request ->
                    val text = request.arguments?.get("text")?.jsonPrimitive?.content ?: ""
                    CallToolResult(listOf(TextContent(text.reversed())))
                }
            }
        }
    }.start(wait = false)

    private var server = start(0)

    private val port = runBlocking { server.engine.resolvedConnectors().first().port }
    private val url = "http://127.0.0.1:$port/mcp"

    private val llm = LlmStubServer()

    @After fun stop() {
        server.stop(0, 0)
        llm.close()
    }

    @Test
    fun discoversAndCallsATool() = runBlocking {
        withTimeout(20_000) {
            val http = OkiaHttpTransport(null, 3)
            val client = AutoDetectMcpClient(McpClient(http, 1), McpClient(http, 0))
            val session = McpSession("s1", url)

            val tools = client.discoverTools(session)
            assertEquals(listOf("reverse"), tools.map { it.name })
            assertEquals("Reverses a text", tools[0].description)

            val result = client.callTool(session, "reverse", """{"text":"okia"}""")
            assertEquals("aiko", result.text)
            assertFalse(result.isError)
        }
    }

    @Test
    fun aTurnCallsAToolOfADiscoveredServerAndAFailingServerIsReported() = runBlocking {
        withTimeout(20_000) {
            val config = OkiaConfigBuilder().apply {
                endpoint = llm.baseUrl + "/chat/completions"; apiKey = "k"; model = "stub-echo"
                mcpServers = listOf(McpServerConfig("loop", url), McpServerConfig("gone", "http://127.0.0.1:9/mcp"))
            }.build()
            val http = OkiaHttpTransport(null, 3)
            val mcp = AutoDetectMcpClient(McpClient(http, 1), McpClient(http, 0))
            val client = LlmClient(ConversationState(ConversationLoop(), ProtocolSpec.OpenAiChatCompletions, mcp), CoroutineScope(Dispatchers.IO), config)
            client.refreshMcp()
            val servers = client.mcpDiscovery.value.snapshot().servers
            assertEquals(McpDiscoveryState.Ready, servers.getValue("loop").state)
            assertEquals(McpDiscoveryState.Failed, servers.getValue("gone").state)

            val text = StringBuilder()
            client.streamTurn("please reverse okia") { if (it is TextDelta) text.append(it.text) }
            assertEquals("Tool result: aiko esrever esaelp", text.toString())
        }
    }

    @Test
    fun aSessionTheServerNoLongerKnowsIsOpenedAgainOnce() = runBlocking {
        withTimeout(20_000) {
            val http = OkiaHttpTransport(null, 3)
            val legacy = McpClient(http, 1)
            val session = McpSession("s1", url)
            assertEquals(1, legacy.discoverTools(session).size)
            // A restarted server has lost the session the client still names.
            server.stop(0, 0)
            // the old listener may still hold the port for a moment after stop
            server = (1..50).firstNotNullOf { runCatching { start(port) }.getOrNull() ?: run { Thread.sleep(100); null } }
            assertEquals("aiko", legacy.callTool(session, "reverse", """{"text":"okia"}""").text)
        }
    }
}
