package com.elsalix.zafiro.mcp.service

import com.elsalix.logging.Logger
import com.elsalix.zafiro.chat.agentic.buildin.BuiltinToolAgent
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.response.respond
import io.modelcontextprotocol.kotlin.sdk.server.Server
import io.modelcontextprotocol.kotlin.sdk.server.ServerOptions
import io.modelcontextprotocol.kotlin.sdk.server.mcpStreamableHttp
import io.modelcontextprotocol.kotlin.sdk.types.CallToolResult
import io.modelcontextprotocol.kotlin.sdk.types.Implementation
import io.modelcontextprotocol.kotlin.sdk.types.ServerCapabilities
import io.modelcontextprotocol.kotlin.sdk.types.TextContent
import io.modelcontextprotocol.kotlin.sdk.types.ToolSchema
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.McpConfig
import unnamed.McpIdleState
import unnamed.McpRunningState
import unnamed.McpServerState

/**
 * A tool the MCP server can serve: [call] runs it with the call's arguments as JSON text and gives
 * back its result text.
 */
class McpExposedTool(
    val name: String,
    val description: String,
    val schemaJson: String,
    val call: suspend (argumentsJson: String) -> String,
)

/**
 * The app's own MCP server: streamable HTTP on the configured host and port (path /mcp), guarded by
 * the configured bearer token, serving the registered tools that the config exposes. [config] is
 * read at each start, so a start after a config change uses the new values.
 */
class McpServer(private val config: suspend () -> McpConfig) {
    private val status = MutableStateFlow<McpServerState>(McpIdleState)
    val statusFlow: StateFlow<McpServerState> = status.asStateFlow()

    private val tools = ConcurrentHashMap<String, McpExposedTool>()
    private val lock = Mutex()
    private var engine: EmbeddedServer<*, *>? = null

    init {
        // The app's own tools (the built-in shell and SSH), each served when the config exposes it.
        for (tool in BuiltinToolAgent.tools) register(McpExposedTool(tool.name, tool.description, tool.parametersSchema, tool::call))
    }

    /** The tools registered so far; the config's exposed set picks those served. */
    val registeredTools: Collection<McpExposedTool> get() = tools.values

    fun register(tool: McpExposedTool) {
        tools[tool.name] = tool
    }

    /** Starts the server with the current config; a running server is stopped first. */
    suspend fun start() = lock.withLock {
        stopEngine()
        val current = config()
        val token = current.bearerToken
        val server = embeddedServer(CIO, host = current.host, port = current.port) {
            if (token.isNotBlank()) {
                intercept(ApplicationCallPipeline.Plugins) {
                    if (call.request.headers[HttpHeaders.Authorization] != "Bearer $token") {
                        call.respond(HttpStatusCode.Unauthorized)
                        finish()
                    }
                }
            }
            mcpStreamableHttp { buildServer(current.exposedTools) }
        }
        // A port already taken leaves the server idle instead of failing the caller's scope.
        runCatching { withContext(Dispatchers.IO) { server.start(wait = false) } }.onFailure {
            Logger.e(TAG, "cannot listen on ${current.host}:${current.port}", it)
            withContext(Dispatchers.IO) { server.stop(0, 0) }
            return@withLock
        }
        engine = server
        status.value = McpRunningState
        Logger.i(TAG, "listening on ${current.host}:${current.port}")
    }

    suspend fun stop() = lock.withLock {
        stopEngine()
    }

    private suspend fun stopEngine() {
        val running = engine ?: return
        engine = null
        withContext(Dispatchers.IO) { running.stop(100, 1000) }
        status.value = McpIdleState
        Logger.i(TAG, "stopped")
    }

    private fun buildServer(exposed: Set<String>): Server {
        val server = Server(
            Implementation(name = "zafiro", version = "1.10.1"),
            ServerOptions(capabilities = ServerCapabilities(tools = ServerCapabilities.Tools(listChanged = false))),
        )
        for (tool in tools.values) {
            if (tool.name !in exposed) continue
            val schema = Json.parseToJsonElement(tool.schemaJson).jsonObject
            server.addTool(
                name = tool.name,
                description = tool.description,
                inputSchema = ToolSchema(
                    properties = schema["properties"]?.jsonObject,
                    required = schema["required"]?.jsonArray?.map { it.jsonPrimitive.content },
                ),
            ) { request ->
                CallToolResult(content = listOf(TextContent(tool.call(request.arguments?.toString() ?: "{}"))))
            }
        }
        return server
    }

    private companion object {
        const val TAG = "appdev_zafiro_McpServer"
    }
}
