package com.elsalix.okia.protocol

import com.elsalix.okia.message.Message
import com.elsalix.okia.message.TextPart
import com.elsalix.okia.message.ThinkingLevel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SseEvent
import unnamed.StreamError
import unnamed.TextDelta

@RunWith(RobolectricTestRunner::class)
class ProtocolStreamCollectorTest {
    private fun run(parser: unnamed.ProtocolStreamParser, vararg events: SseEvent): Pair<List<Any?>, StreamAccumulator> {
        val out = ArrayList<Any?>()
        val acc = if (parser.collectorState == 1) ChatStreamAccumulator() else StreamAccumulator()
        val collector = ProtocolStreamCollector(Ref.BooleanRef(), parser, acc, FlowCollector { out.add(it) }, parser.collectorState)
        runBlocking { events.forEach { collector.emit(it) } }
        return out to acc
    }

    @Test
    fun chatStopsAtDoneAndAtABadFrame() {
        val chunk = """{"model":"m","choices":[{"delta":{"content":"hi"}}]}"""
        val (out, acc) = run(OpenAiWireFormat(), SseEvent(chunk), SseEvent("[DONE]"), SseEvent("not json"), SseEvent(chunk))
        assertEquals(TextDelta("hi"), out[0])
        assertTrue(((out[1] as StreamError).cause) is SerializationException)
        // Nothing after the bad frame.
        assertEquals(2, out.size)
        assertEquals("m", acc.model)
    }

    @Test
    fun chatUsageSplitsCachedTokensOut() {
        val (_, acc) = run(OpenAiWireFormat(), SseEvent(
            """{"choices":[],"usage":{"prompt_tokens":1000,"completion_tokens":5,"prompt_tokens_details":{"cached_tokens":600}}}"""))
        assertEquals(400L, acc.tokenUsage!!.inputTokens)
        assertEquals(600L, acc.tokenUsage!!.cacheReadTokens)
    }

    @Test
    fun anthropicErrorFrameCarriesRetryableAndEndsTheStream() {
        val (out, _) = run(AnthropicWireFormat(),
            SseEvent("""{"type":"error","error":{"type":"overloaded_error","message":"busy"}}""", "error"),
            SseEvent("""{"index":0,"delta":{"type":"text_delta","text":"late"}}""", "content_block_delta"))
        assertEquals(1, out.size)
        val error = out[0] as StreamError
        assertTrue(error.retryable)
        assertTrue(error.cause.message!!.contains("busy"))
    }

    @Test
    fun responsesErrorAndUnparseableFramesAreTerminal() {
        val (out, _) = run(OpenAiWireFormat(responses = true),
            SseEvent("""{"message":"quota"}""", "error"),
            SseEvent("""{"delta":"late"}""", "response.output_text.delta"))
        assertEquals(1, out.size)
        assertTrue((out[0] as StreamError).cause.message!!.contains("quota"))

        val (bad, _) = run(OpenAiWireFormat(responses = true), SseEvent("{", "response.output_text.delta"))
        assertTrue((bad.single() as StreamError).cause is SerializationException)
    }

    @Test
    fun anthropicThinkingStaysBelowTheTokenLimit() {
        val messages = listOf(Message.User(listOf(TextPart("hi"))))
        fun body(maxTokens: Int) = Json.parseToJsonElement(
            AnthropicWireFormat().buildBody("m", maxTokens, null, messages, emptyList(), ThinkingLevel.LOW)).jsonObject
        // The budget counts against max_tokens and is at least 1024, so a limit of 1024 leaves no room for it.
        assertFalse(body(1024).toString(), "thinking" in body(1024))
        assertEquals("1024", body(4096)["thinking"]!!.jsonObject["budget_tokens"]!!.jsonPrimitive.content)
    }
}
