package com.elsalix.okia

import com.elsalix.okia.loop.ConversationLoop
import com.elsalix.okia.mcp.AutoDetectMcpClient
import com.elsalix.okia.mcp.McpClient
import com.elsalix.okia.message.Message
import com.elsalix.okia.message.ToolCall
import com.elsalix.okia.message.ToolOutcome
import com.elsalix.okia.message.ToolUsePart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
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

// Robolectric, so that no plain-JVM run initialises android.os.Build before the Android tests do.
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

    private fun client(protocol: ProtocolSpec, path: String, key: String = "k", tools: ToolRegistry? = null): LlmClient {
        val config = OkiaConfigBuilder().apply {
            endpoint = stub.baseUrl + path; apiKey = key; model = "stub-echo"; toolRegistry = tools
            retryPolicy = unnamed.RetryPolicy(1, 0)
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

    private fun checkTextAndTool(protocol: ProtocolSpec, path: String) {
        val plain = client(protocol, path)
        val (result, events) = turn(plain, "hello there")
        assertTrue(result.toString(), result is Completed)
        assertEquals("You said: hello there", text(events))
        assertTrue(events.filterIsInstance<ReasoningDelta>().joinToString("") { it.text }.startsWith("The user wrote"))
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

    @Test fun anthropicMessagesTurn() = checkTextAndTool(ProtocolSpec.AnthropicMessages, "/messages")
    @Test fun anthropicMessagesError() = checkError(ProtocolSpec.AnthropicMessages, "/messages")
    @Test fun chatCompletionsTurn() = checkTextAndTool(ProtocolSpec.OpenAiChatCompletions, "/chat/completions")
    @Test fun chatCompletionsError() = checkError(ProtocolSpec.OpenAiChatCompletions, "/chat/completions")
    @Test fun responsesTurn() = checkTextAndTool(ProtocolSpec.OpenAiResponses, "/responses")
    @Test fun responsesError() = checkError(ProtocolSpec.OpenAiResponses, "/responses")
}
