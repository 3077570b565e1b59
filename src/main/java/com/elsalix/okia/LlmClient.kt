package com.elsalix.okia

import com.elsalix.okia.conversation.RealConversation
import com.elsalix.okia.mcp.McpDiscovery
import com.elsalix.okia.mcp.McpDiscoveryState
import com.elsalix.okia.mcp.McpServerConfig
import com.elsalix.okia.mcp.McpServerStatus
import com.elsalix.okia.mcp.McpSession
import com.elsalix.okia.message.ImagePart
import com.elsalix.okia.message.Message
import com.elsalix.okia.message.TextPart
import com.elsalix.okia.message.ToolCall
import com.elsalix.okia.message.ToolOutcome
import com.elsalix.okia.protocol.AnthropicWireFormat
import com.elsalix.okia.protocol.OpenAiWireFormat
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ConversationState
import unnamed.OkiaConfig
import unnamed.OkiaHttpTransport
import unnamed.ProtocolSpec
import unnamed.StreamEvent
import unnamed.ToolDefinition
import unnamed.ToolRegistry
import unnamed.TurnOptions
import unnamed.TurnResult

/** An LLM conversation over one provider: streamed turns, the conversation tree, MCP discovery. */
class LlmClient(
    private val state: ConversationState,
    val scope: CoroutineScope,
    val config: OkiaConfig,
) {
    private val conversation = RealConversation(UUID.randomUUID().toString())
    private val transport = OkiaHttpTransport(config.proxy, 0)
    private val wire = when (state.protocol) {
        ProtocolSpec.AnthropicMessages -> AnthropicWireFormat()
        ProtocolSpec.OpenAiChatCompletions -> OpenAiWireFormat(responses = false)
        ProtocolSpec.OpenAiResponses -> OpenAiWireFormat(responses = true)
    }
    private val turnMutex = Mutex()
    private val mcpServers = config.mcpServers.filterIsInstance<McpServerConfig>()
    private val _conversationState = MutableStateFlow(conversation.current)
    private val _mcpDiscovery = MutableStateFlow(McpDiscovery(mcpServers.associate {
        it.name to McpServerStatus(it.name, it.enabled, McpDiscoveryState.Idle)
    }))

    val conversationState: StateFlow<com.elsalix.okia.conversation.ConversationState> = _conversationState
    val mcpDiscovery: StateFlow<McpDiscovery> = _mcpDiscovery

    @Volatile
    var isClosed = false
        private set

    init {
        if (mcpServers.any { it.enabled }) scope.launch { runCatching { refreshMcp() } }
    }

    suspend fun append(message: Message) {
        conversation.append(message)
        _conversationState.value = conversation.current
    }

    /**
     * Streams one turn: [query] as a user message, after the turn's [images], after the conversation so far
     * ([history] seeds an empty one); a blank query adds no text. Events reach [onEvent] in order; the result is
     * Completed or Failed.
     */
    suspend fun streamTurn(
        query: String,
        history: List<Message> = emptyList(),
        options: TurnOptions = TurnOptions(),
        images: List<ImagePart> = emptyList(),
        onEvent: suspend (StreamEvent) -> Unit,
    ): TurnResult {
        check(!isClosed) { "Okia is closed" }
        return turnMutex.withLock {
            if (conversation.current.history.isEmpty() && history.isNotEmpty()) {
                conversation.appendAll(history)
            }
            append(Message.User(images + listOfNotNull(TextPart(query).takeIf { query.isNotBlank() })))
            state.loop.run(
                transport, wire, config, options.systemPrompt, conversation.getMessages(), tools(),
                commit = { append(it) }, onEvent = onEvent,
            )
        }
    }

    /** Discovers the tools of every enabled MCP server again; not while a turn runs. */
    suspend fun refreshMcp() {
        check(!isClosed) { "Okia is closed" }
        check(!turnMutex.isLocked) { "cannot refresh MCP during an active turn" }
        for (server in mcpServers.filter { it.enabled }) {
            setStatus(McpServerStatus(server.name, true, McpDiscoveryState.Discovering))
            val status = try {
                val tools = state.mcp.discoverTools(session(server))
                McpServerStatus(server.name, true, McpDiscoveryState.Ready, tools = tools)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                McpServerStatus(server.name, true, McpDiscoveryState.Failed, e.message ?: e.toString())
            }
            setStatus(status)
        }
    }

    private fun setStatus(status: McpServerStatus) =
        _mcpDiscovery.update { it.copy(servers = it.servers + (status.name to status)) }

    private fun session(server: McpServerConfig) = McpSession(server.name, server.url, server.headers)

    /** The config's tools and those of the ready MCP servers; a call goes to whoever offers the name. */
    private fun tools(): ToolRegistry? {
        val local = config.toolRegistry
        val remote = _mcpDiscovery.value.servers.values.filter { it.state == McpDiscoveryState.Ready }
        if (remote.isEmpty()) return local
        return object : ToolRegistry {
            override fun definitions(): List<ToolDefinition> = local?.definitions().orEmpty() +
                remote.flatMap { s -> s.tools.map { ToolDefinition(it.name, it.description, it.inputSchema) } }

            override suspend fun execute(call: ToolCall): ToolOutcome {
                val owner = remote.firstOrNull { s -> s.tools.any { it.name == call.name } }
                if (owner == null || local?.definitions()?.any { it.name == call.name } == true) {
                    return local?.execute(call) ?: ToolOutcome.Error(null, "unknown tool ${call.name}")
                }
                val server = mcpServers.first { it.name == owner.name }
                val result = state.mcp.callTool(session(server), call.name, call.arguments)
                return if (result.isError) ToolOutcome.Error(result.text, "MCP tool ${call.name} failed")
                else ToolOutcome.Text(result.text)
            }
        }
    }

    fun close() {
        isClosed = true
    }
}
