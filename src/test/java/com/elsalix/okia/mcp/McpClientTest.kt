package com.elsalix.okia.mcp

import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.cio.CIO
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.modelcontextprotocol.kotlin.sdk.shared.McpJson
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
import unnamed.OkiaHttpTransport

/** The client against the MCP Kotlin SDK's streamable HTTP server on loopback. */
class McpClientTest {
    private val server = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
        install(ContentNegotiation) { json(McpJson) }
        mcpStreamableHttp {
            Server(Implementation("loopback", "1.0"), ServerOptions(ServerCapabilities(tools = ServerCapabilities.Tools(null)))) {
                addTool(
                    name = "reverse",
                    description = "Reverses a text",
                    inputSchema = ToolSchema(buildJsonObject { putJsonObject("text") { put("type", "string") } }, listOf("text")),
                ) { request ->
                    val text = request.arguments?.get("text")?.jsonPrimitive?.content ?: ""
                    CallToolResult(listOf(TextContent(text.reversed())))
                }
            }
        }
    }.start(wait = false)

    private val url = runBlocking { "http://127.0.0.1:${server.engine.resolvedConnectors().first().port}/mcp" }

    @After fun stop() = server.stop(0, 0)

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
}
