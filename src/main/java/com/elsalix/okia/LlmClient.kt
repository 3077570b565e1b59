package com.elsalix.okia

import com.elsalix.okia.conversation.RealConversation
import com.elsalix.okia.mcp.McpDiscovery
import com.elsalix.okia.message.Message
import com.elsalix.okia.message.TextPart
import com.elsalix.okia.protocol.AnthropicWireFormat
import com.elsalix.okia.protocol.OpenAiWireFormat
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ConversationState
import unnamed.OkiaConfig
import unnamed.OkiaHttpTransport
import unnamed.ProtocolSpec
import unnamed.StreamEvent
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
    private val _conversationState = MutableStateFlow(conversation.current)
    private val _mcpDiscovery = MutableStateFlow(McpDiscovery())

    val conversationState: StateFlow<com.elsalix.okia.conversation.ConversationState> = _conversationState
    val mcpDiscovery: StateFlow<McpDiscovery> = _mcpDiscovery

    @Volatile
    var isClosed = false
        private set

    suspend fun append(message: Message) {
        conversation.append(message)
        _conversationState.value = conversation.current
    }

    /**
     * Streams one turn: [query] as a user message after the conversation so far ([history] seeds an empty one).
     * Events reach [onEvent] in order; the result is Completed or Failed.
     */
    suspend fun streamTurn(
        query: String,
        history: List<Message> = emptyList(),
        options: TurnOptions = TurnOptions(),
        onEvent: suspend (StreamEvent) -> Unit,
    ): TurnResult {
        check(!isClosed) { "Okia is closed" }
        return turnMutex.withLock {
            if (conversation.current.history.isEmpty() && history.isNotEmpty()) {
                conversation.appendAll(history)
            }
            append(Message.User(listOf(TextPart(query))))
            state.loop.run(
                transport, wire, config, options.systemPrompt, conversation.getMessages(),
                commit = { append(it) }, onEvent = onEvent,
            )
        }
    }

    fun close() {
        isClosed = true
    }
}
