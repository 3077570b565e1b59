package unnamed

import com.elsalix.okia.loop.ConversationLoop
import com.elsalix.okia.mcp.AutoDetectMcpClient
import com.elsalix.okia.message.StopReason
import com.elsalix.okia.message.ThinkingLevel
import com.elsalix.okia.message.ToolCall
import com.elsalix.okia.message.ToolOutcome
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import kotlinx.serialization.json.JsonObject

/** One line of an SSE stream: "" ends an event, null is a comment. */
data class SseLine(val value: String?)

/** One SSE event: the joined `data` lines and the last `event` field. */
data class SseEvent(val data: String, val event: String? = null)

data class HttpTimeouts(
    @JvmField val readTimeoutMillis: Long,
    @JvmField val writeTimeoutMillis: Long,
    @JvmField val callTimeoutMillis: Long,
)

data class HttpRequestSpec(
    @JvmField val url: String,
    @JvmField val method: String,
    @JvmField val body: String,
    @JvmField val headers: Map<String, String>,
    @JvmField val timeouts: HttpTimeouts,
)

/** What OkiaHttpTransport.executeRequest resumes with. */
interface StreamResponse

/** A non-success status: the whole body as text. */
data class TextResponseOk(val statusCode: Int, val text: String, val headers: Map<*, *>) : StreamResponse

/** Reads the transport's current proxy on every connection. */
class TransportProxySelector(private val transport: OkiaHttpTransport) : ProxySelector() {
    override fun select(uri: URI?): List<Proxy> = listOf(transport.proxyRef.get() ?: Proxy.NO_PROXY)
    override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
}

/** Events handed to the streamTurn callback. */
interface StreamEvent

data class TextDelta(val text: String) : StreamEvent

data class ReasoningDelta(val text: String) : StreamEvent

/** The turn's last event when it ends without error. */
data class FinishEvent(val reason: StopReason, val usage: TokenUsage?) : StreamEvent

/** A tool call the loop is about to run, and its outcome once run. */
data class ToolCallEvent(val call: ToolCall, val outcome: ToolOutcome? = null) : StreamEvent

/** A failed request is sent again after [RetryEvent.delayMs]; [RetryEvent.attempt] is the one about to start. */
typealias RetryScheduled = RetryEvent

/** The stream event that [RetryEvent] implements. */
interface RequestStatus : StreamEvent

/** streamTurn's result: [Completed] or [Failed]. */
interface TurnResult

data class TurnOptions(val systemPrompt: String? = null)

/** Why a turn failed; the names follow the app's LlmErrorCode. */
enum class TerminationCode {
    Auth, Quota, RateLimit, Overloaded, Transport, Parse, RetryExhausted, HookFailed, ToolExecutionFailed,
    IdleTimeout, OutputTruncated, Repetition, Http,
}

data class StreamTerminationReason(
    val code: TerminationCode,
    val message: String,
    val cause: Throwable? = null,
    val statusCode: Int? = null,
)

/** The tools the model is offered and how they run. */
interface ToolRegistry {
    fun definitions(): List<ToolDefinition>
    suspend fun execute(call: ToolCall): ToolOutcome
}

data class ToolDefinition(val name: String, val description: String, val parameters: JsonObject)

/** Retries a request that failed before any event reached the caller. */
data class RetryPolicy(val maxAttempts: Int = 3, val baseDelayMillis: Long = 1000L)

/** A tool call as it streams in. */
class PartialToolCall(var id: String, var name: String) {
    val arguments = StringBuilder()
    override fun toString() = "PartialToolCall(id=$id, name=$name, arguments=$arguments)"
}

/** The wire format a client speaks; [id] is the settings' LlmProtocol wireId. */
enum class ProtocolSpec(val id: String) {
    AnthropicMessages("anthropic-messages"),
    OpenAiChatCompletions("openai-chat"),
    OpenAiResponses("openai-responses");

    fun defaultEndpoint(): String? = null
}

/** What an LlmClient is built from besides its config. */
class ConversationState(
    val loop: ConversationLoop,
    val protocol: ProtocolSpec,
    val mcp: AutoDetectMcpClient,
)

class OkiaConfigBuilder {
    @JvmField var endpoint: String = ""
    @JvmField var apiKey: String = ""
    @JvmField var model: String = ""
    @JvmField var maxTokens: Int = 4096
    @JvmField var idleTimeoutSeconds: Long? = null
    @JvmField var headers: Map<String, String> = emptyMap()
    @JvmField var retryPolicy: RetryPolicy = RetryPolicy()
    @JvmField var mcpServers: List<com.elsalix.okia.mcp.McpServerConfig> = emptyList()
    @JvmField var toolRegistry: ToolRegistry? = null
    @JvmField var streaming: Boolean = true
    @JvmField var thinkingLevel: ThinkingLevel? = null
    @JvmField var proxy: String = ""
    @JvmField var repetition: RepetitionConfig? = null

    fun build(): OkiaConfig = OkiaConfig(
        endpoint, apiKey, model, maxTokens, idleTimeoutSeconds, headers, retryPolicy, mcpServers, emptyList<Any>(),
        toolRegistry, null, null, streaming, thinkingLevel, proxy, null, repetition,
    )
}

/** One wire format: how a request is written and how its SSE stream is read. */
interface ProtocolStreamParser {
    /** The collector's format switch: 0 Anthropic Messages, 1 Chat Completions, 2 Responses. */
    val collectorState: Int

    fun headers(apiKey: String): Map<String, String>

    fun buildBody(
        model: String,
        maxTokens: Int,
        systemPrompt: String?,
        messages: List<com.elsalix.okia.message.Message>,
        tools: List<ToolDefinition>,
        thinking: ThinkingLevel? = null,
    ): String
}
