package com.elsalix.okia

import com.elsalix.okia.loop.ConversationLoop
import com.elsalix.okia.mcp.AutoDetectMcpClient
import com.elsalix.okia.mcp.McpClient
import com.elsalix.okia.message.Message
import com.elsalix.okia.message.ThinkingLevel
import com.elsalix.okia.message.ToolCall
import com.elsalix.okia.message.ToolOutcome
import com.elsalix.okia.message.ToolUsePart
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.llm.LlmStubServer
import unnamed.Completed
import unnamed.ConversationState
import unnamed.Failed
import unnamed.FinishEvent
import unnamed.OkiaConfigBuilder
import unnamed.OkiaHttpTransport
import unnamed.ProtocolSpec
import unnamed.ReasoningDelta
import unnamed.StreamEvent
import unnamed.TerminationCode
import unnamed.TextDelta
import unnamed.ToolCallEvent
import unnamed.ToolDefinition
import unnamed.ToolRegistry
import unnamed.TurnOptions
import unnamed.TurnResult

@RunWith(RobolectricTestRunner::class)
class LlmClientStreamTurnTest {
    private val stub = LlmStubServer()

    @After fun stop() = stub.close()

    /** Upper-cases its "text" argument. */
    private val upper = object : ToolRegistry {
        val calls = ArrayList<ToolCall>()
        override fun definitions() = listOf(ToolDefinition("shout", "Upper-cases a text", buildJsonObject {
            put("type", "object"); putJsonObject("properties") { putJsonObject("text") { put("type", "string") } }
        }))
        override suspend fun execute(call: ToolCall): ToolOutcome {
            calls.add(call)
            val text = Json.parseToJsonElement(call.arguments).jsonObject["text"]!!.jsonPrimitive.content
            return ToolOutcome.Text(text.uppercase())
        }
    }

    private fun client(
        protocol: ProtocolSpec, path: String, key: String = "k", tools: ToolRegistry? = null,
        attempts: Int = 1, idleSeconds: Long? = null, repeats: unnamed.RepetitionConfig? = null,
        thinking: ThinkingLevel? = null,
    ): LlmClient {
        val config = OkiaConfigBuilder().apply {
            endpoint = stub.baseUrl + path; apiKey = key; model = "stub-echo"; toolRegistry = tools
            retryPolicy = unnamed.RetryPolicy(attempts, 0); idleTimeoutSeconds = idleSeconds; repetition = repeats
            thinkingLevel = thinking
        }.build()
        val http = OkiaHttpTransport(null, 3)
        val mcp = AutoDetectMcpClient(McpClient(http, 1), McpClient(http, 0))
        return LlmClient(ConversationState(ConversationLoop(), protocol, mcp), CoroutineScope(Dispatchers.IO), config)
    }

    private fun turn(client: LlmClient, query: String): Pair<TurnResult, List<StreamEvent>> = runBlocking {
        withTimeout(20_000) {
            val events = ArrayList<StreamEvent>()
            val result = client.streamTurn(query, options = TurnOptions(systemPrompt = "Be brief.")) { events.add(it) }
            result to events
        }
    }

    private fun text(events: List<StreamEvent>) = events.filterIsInstance<TextDelta>().joinToString("") { it.text }

    private fun checkTextAndTool(protocol: ProtocolSpec, path: String, effort: String) {
        val plain = client(protocol, path, thinking = ThinkingLevel.HIGH)
        val (result, events) = turn(plain, "hello there")
        assertTrue(result.toString(), result is Completed)
        assertEquals("You said: hello there", text(events))
        val reasoning = events.filterIsInstance<ReasoningDelta>().joinToString("") { it.text }
        assertTrue(reasoning, reasoning.startsWith("The user wrote") && reasoning.endsWith("Thinking budget: $effort."))
        assertTrue(events.last() is FinishEvent)
        // The system prompt reached the provider.
        assertTrue(stub.requests.last().toString().contains("Be brief."))

        val withTool = client(protocol, path, tools = upper)
        val (toolResult, toolEvents) = turn(withTool, "shout quietly")
        assertTrue(toolResult.toString(), toolResult is Completed)
        assertEquals(listOf(ToolCall(upper.calls[0].id, "shout", """{"text":"shout quietly"}""")), upper.calls)
        assertEquals(ToolOutcome.Text("SHOUT QUIETLY"), toolEvents.filterIsInstance<ToolCallEvent>().last().outcome)
        assertEquals("Tool result: SHOUT QUIETLY", text(toolEvents))
        // The conversation holds user, assistant tool call, tool result, assistant answer.
        val messages = withTool.conversationState.value.history.map { it.message }
        assertEquals(4, messages.size)
        assertTrue((messages[1] as Message.Assistant).content.any { it is ToolUsePart })
        assertTrue(messages[2] is Message.ToolResult)
    }

    private fun checkError(protocol: ProtocolSpec, path: String) {
        val (result, events) = turn(client(protocol, path), "error: the stand-in was asked to fail")
        assertTrue(result.toString(), result is Failed)
        assertTrue((result as Failed).error.message, result.error.message.contains("the stand-in was asked to fail"))
        assertTrue(events.none { it is FinishEvent })

        val (auth, _) = turn(client(protocol, path, key = "bad"), "hi")
        assertEquals(TerminationCode.Auth, (auth as Failed).error.code)
    }

    @Test fun anthropicMessagesTurn() {
        checkTextAndTool(ProtocolSpec.AnthropicMessages, "/messages", "4095 tokens")
        // The signed thinking of the tool call goes back with it.
        val assistant = stub.requests.last()["messages"]!!.jsonArray[1].jsonObject["content"]!!.jsonArray[0].jsonObject
        assertEquals(stub.signature("Calling shout."), assistant["signature"]!!.jsonPrimitive.content)
    }
    @Test fun anthropicMessagesError() = checkError(ProtocolSpec.AnthropicMessages, "/messages")
    @Test fun chatCompletionsTurn() = checkTextAndTool(ProtocolSpec.OpenAiChatCompletions, "/chat/completions", "high")
    @Test fun chatCompletionsError() = checkError(ProtocolSpec.OpenAiChatCompletions, "/chat/completions")
    @Test fun responsesTurn() = checkTextAndTool(ProtocolSpec.OpenAiResponses, "/responses", "high")
    @Test fun responsesError() = checkError(ProtocolSpec.OpenAiResponses, "/responses")

    @Test
    fun aServerErrorIsRetriedBeforeAnyEventAndThenFails() {
        val (result, events) = turn(client(ProtocolSpec.OpenAiChatCompletions, "/chat/completions", attempts = 2), "error: down")
        assertEquals(TerminationCode.Http, (result as Failed).error.code)
        assertEquals(listOf(2), events.filterIsInstance<unnamed.RetryScheduled>().map { it.attempt })
        assertEquals(500, result.error.statusCode)
        assertEquals(2, stub.requests.size)
    }

    @Test
    fun aStreamCutOffBeforeItsEndFails() {
        val (result, _) = turn(client(ProtocolSpec.OpenAiChatCompletions, "/chat/completions"), "cut: short")
        assertEquals(TerminationCode.Transport, (result as Failed).error.code)
    }

    @Test
    fun cancellingTheCallerStopsTheTurnAndFreesTheClient() {
        val client = client(ProtocolSpec.OpenAiResponses, "/responses")
        runBlocking {
            withTimeout(10_000) {
                val first = CompletableDeferred<Unit>()
                val job = launch(Dispatchers.IO) { client.streamTurn("pause: a long one") { first.complete(Unit) } }
                first.await()
                val started = System.nanoTime()
                job.cancelAndJoin()
                // The stand-in holds the stream for two seconds; the cancel does not wait for it.
                assertTrue(System.nanoTime() - started < 1_000_000_000L)
            }
        }
        assertTrue(turn(client, "next").first is Completed)
    }

    @Test
    fun aStalledStreamEndsWithTheIdleTimeout() {
        val (result, _) = turn(client(ProtocolSpec.AnthropicMessages, "/messages", idleSeconds = 1), "pause: then speak")
        assertEquals(TerminationCode.IdleTimeout, (result as Failed).error.code)
    }

    @Test
    fun aStalledStreamIsCutOffAtTheIdleLimitNotWhenDataComesBack() {
        val client = client(ProtocolSpec.AnthropicMessages, "/messages", idleSeconds = 1)
        val started = System.nanoTime()
        val (result, _) = turn(client, "pause: then speak")
        assertEquals(TerminationCode.IdleTimeout, (result as Failed).error.code)
        // The stand-in speaks again two seconds after its first event; the read waiting on it ends at the one-second limit.
        assertTrue(System.nanoTime() - started < 1_900_000_000L)
    }

    @Test
    fun aReplyThatRepeatsItselfIsStopped() {
        val client = client(ProtocolSpec.OpenAiResponses, "/responses", repeats = unnamed.RepetitionConfig(3, 4))
        val (result, events) = turn(client, "abcabcabcabcabc")
        assertEquals(TerminationCode.Repetition, (result as Failed).error.code)
        assertTrue(text(events).length < "You said: abcabcabcabcabc".length)
        // Fewer repeats pass.
        assertTrue(turn(client, "abcabcabc").first is Completed)
    }
}
