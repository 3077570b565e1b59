/*
 * stubs/llm: a stand-in for an LLM provider, for tests and tries on this machine. It listens on loopback and answers
 * the three wire formats okia speaks, streamed as SSE: Anthropic Messages (POST .../messages), OpenAI Chat Completions
 * (POST .../chat/completions) and OpenAI Responses (POST .../responses), plus GET .../models.
 * Every reply is computed from the request:
 *  - the text echoes the last user message ("You said: ...") in several deltas, after a reasoning delta that counts
 *    the request's words and names the thinking effort or budget it asks for;
 *  - when the request offers a tool whose name the last user message contains, the reply is a call of that tool,
 *    its arguments the JSON object that follows the tool's name in the message, else its first schema property set
 *    to the message (Anthropic: after a thinking block signed with a hash of its text);
 *  - after a tool result the text reports it ("Tool result: ..."; Chat Completions: also with a message of images after it);
 *  - a message that starts with "pause:" gets its stream held for two seconds after the first event, one with
 *    "cut:" gets its stream ended there;
 *  - a message that starts with "error:" gets the format's error (an SSE error event, or an HTTP 500 for Chat
 *    Completions) carrying the rest of the message; an API key "bad" gets HTTP 401.
 * Run by hand: main(port) prints the port it listens on.
 */
package stubs.llm

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class LlmStubServer(port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/v1"

    /** The bodies of the requests received, newest last. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()

    init {
        server.createContext("/") { ex -> ex.use { handle(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    /** What the last user turn holds: a text, or the result of a tool call. */
    private class Turn(val text: String, val toolResult: String?, val tools: Map<String, String?>, val words: Int, val effort: String?)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        if (ex.requestMethod == "GET" && path.endsWith("/models")) {
            return send(ex, 200, "application/json", buildJsonObject {
                put("object", "list")
                putJsonArray("data") { add(buildJsonObject { put("id", MODEL); put("object", "model") }) }
            }.toString())
        }
        val key = ex.requestHeaders.getFirst("x-api-key") ?: ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (key == null || key == "bad") {
            return send(ex, 401, "application/json", """{"error":{"type":"authentication_error","message":"invalid api key"}}""")
        }
        val body = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()) as JsonObject
        requests.add(body)
        when {
            path.endsWith("/messages") -> anthropic(ex, body)
            path.endsWith("/chat/completions") -> chat(ex, body)
            path.endsWith("/responses") -> responses(ex, body)
            else -> send(ex, 404, "text/plain", "no route $path")
        }
    }

    // ── reading the request ──

    private fun JsonElement?.s(): String? = (this as? JsonPrimitive)?.contentOrNull
    private fun JsonElement?.o(): JsonObject? = this as? JsonObject
    private fun JsonElement?.a(): List<JsonElement> = (this as? JsonArray) ?: emptyList()

    private fun textOf(content: JsonElement?): String = when (content) {
        is JsonPrimitive -> content.contentOrNull ?: ""
        is JsonArray -> content.mapNotNull { it.o()?.get("text").s() }.joinToString("\n")
        else -> ""
    }

    /** Tool name -> its first schema property. */
    private fun toolsOf(tools: List<JsonElement>, schemaOf: (JsonObject) -> Pair<String?, JsonObject?>): Map<String, String?> =
        tools.mapNotNull { it.o() }.associate { t ->
            val (name, schema) = schemaOf(t)
            (name ?: "") to schema?.get("properties").o()?.keys?.firstOrNull()
        }

    private fun turn(text: String, toolResult: String?, tools: Map<String, String?>, all: JsonObject) = Turn(
        text, toolResult, tools, all.toString().split(Regex("\\s+")).count { it.isNotEmpty() },
        // How hard the request asks the model to think, in whichever field its format uses.
        all["reasoning_effort"].s() ?: all["reasoning"].o()?.get("effort").s()
            ?: all["thinking"].o()?.get("budget_tokens").s()?.let { "$it tokens" },
    )

    // ── composing the reply ──

    private sealed interface Reply
    private class Say(val reasoning: String, val pieces: List<String>) : Reply
    private class Call(val id: String, val name: String, val arguments: String) : Reply
    private class Fail(val message: String) : Reply

    private fun reply(turn: Turn): Reply {
        if (turn.toolResult != null) return Say("Reading the tool result.", chunk("Tool result: ${turn.toolResult}"))
        if (turn.text.startsWith("error:")) return Fail(turn.text.removePrefix("error:").trim())
        turn.tools.entries.firstOrNull { it.key.isNotEmpty() && turn.text.contains(it.key) }?.let { (name, property) ->
            // A JSON object after the tool's name is the call's arguments; else the message fills the first property.
            val given = runCatching { Json.parseToJsonElement(turn.text.substringAfter(name)) as JsonObject }.getOrNull()
            val args = (given ?: buildJsonObject { put(property ?: "input", turn.text) }).toString()
            return Call("call_${Integer.toHexString((name + turn.text).hashCode())}", name, args)
        }
        val effort = turn.effort?.let { " Thinking budget: $it." } ?: ""
        return Say("The user wrote ${turn.words} words.$effort", chunk("You said: ${turn.text}"))
    }

    /** Splits a text into pieces of a few characters, so that it streams in several deltas. */
    private fun chunk(text: String): List<String> = text.chunked(7)

    private fun outputWords(reply: Reply) = when (reply) {
        is Say -> reply.pieces.joinToString("").split(' ').size
        is Call -> 1
        is Fail -> 0
    }

    // ── Anthropic Messages ──

    private fun anthropic(ex: HttpExchange, body: JsonObject) {
        val last = body["messages"].a().lastOrNull().o()
        val content = last?.get("content")
        val result = content.a().mapNotNull { it.o() }.firstOrNull { it["type"].s() == "tool_result" }
        val turn = turn(textOf(content), result?.let { textOf(it["content"]) },
            toolsOf(body["tools"].a()) { it["name"].s() to it["input_schema"].o() }, body)
        val reply = reply(turn)
        sse(ex) { event ->
            event("message_start", buildJsonObject {
                put("type", "message_start")
                putJsonObject("message") {
                    put("id", "msg_stub"); put("model", body["model"].s() ?: MODEL)
                    putJsonObject("usage") { put("input_tokens", turn.words); put("output_tokens", 0) }
                }
            })
            event("ping", buildJsonObject { put("type", "ping") })
            when (reply) {
                is Fail -> event("error", buildJsonObject {
                    put("type", "error")
                    putJsonObject("error") { put("type", "invalid_request_error"); put("message", reply.message) }
                })
                is Say -> {
                    thinking(event, reply.reasoning)
                    block(event, 1, buildJsonObject { put("type", "text"); put("text", "") },
                        reply.pieces.map { p -> buildJsonObject { put("type", "text_delta"); put("text", p) } })
                }
                is Call -> {
                    thinking(event, "Calling ${reply.name}.")
                    block(event, 1, buildJsonObject {
                        put("type", "tool_use"); put("id", reply.id); put("name", reply.name); putJsonObject("input") {}
                    }, reply.arguments.chunked(5).map { p -> buildJsonObject { put("type", "input_json_delta"); put("partial_json", p) } })
                }
            }
            if (reply !is Fail) {
                event("message_delta", buildJsonObject {
                    put("type", "message_delta")
                    putJsonObject("delta") { put("stop_reason", if (reply is Call) "tool_use" else "end_turn") }
                    putJsonObject("usage") { put("output_tokens", outputWords(reply)) }
                })
                event("message_stop", buildJsonObject { put("type", "message_stop") })
            }
        }
    }

    /** A thinking block, signed with a hash of its text. */
    private fun thinking(event: (String?, JsonObject) -> Unit, text: String) =
        block(event, 0, buildJsonObject { put("type", "thinking"); put("thinking", "") }, listOf(
            buildJsonObject { put("type", "thinking_delta"); put("thinking", text) },
            buildJsonObject { put("type", "signature_delta"); put("signature", signature(text)) },
        ))

    fun signature(text: String) = "sig-" + Integer.toHexString(text.hashCode())

    private fun block(event: (String?, JsonObject) -> Unit, index: Int, start: JsonObject, deltas: List<JsonObject>) {
        event("content_block_start", buildJsonObject { put("type", "content_block_start"); put("index", index); put("content_block", start) })
        for (d in deltas) event("content_block_delta", buildJsonObject { put("type", "content_block_delta"); put("index", index); put("delta", d) })
        event("content_block_stop", buildJsonObject { put("type", "content_block_stop"); put("index", index) })
    }

    // ── OpenAI Chat Completions ──

    private fun chat(ex: HttpExchange, body: JsonObject) {
        // A user message of images alone (a tool's image after its result) is passed over.
        val last = body["messages"].a().lastOrNull { textOf(it.o()?.get("content")).isNotEmpty() || it.o()?.get("role").s() != "user" }.o()
        val isTool = last?.get("role").s() == "tool"
        val turn = turn(if (isTool) "" else textOf(last?.get("content")), if (isTool) textOf(last?.get("content")) else null,
            toolsOf(body["tools"].a()) { it["function"].o()?.get("name").s() to it["function"].o()?.get("parameters").o() },
            body)
        val reply = reply(turn)
        if (reply is Fail) {
            return send(ex, 500, "application/json", buildJsonObject {
                putJsonObject("error") { put("message", reply.message); put("type", "server_error") }
            }.toString())
        }
        val model = body["model"].s() ?: MODEL
        fun chunk(delta: JsonObject, finish: String? = null) = buildJsonObject {
            put("id", "chatcmpl-stub"); put("object", "chat.completion.chunk"); put("model", model)
            putJsonArray("choices") { add(buildJsonObject { put("index", 0); put("delta", delta); put("finish_reason", finish) }) }
        }
        sse(ex) { event ->
            when (reply) {
                is Say -> {
                    event(null, chunk(buildJsonObject { put("role", "assistant"); put("reasoning_content", reply.reasoning) }))
                    for (p in reply.pieces) event(null, chunk(buildJsonObject { put("content", p) }))
                    event(null, chunk(buildJsonObject {}, "stop"))
                }
                is Call -> {
                    reply.arguments.chunked(5).forEachIndexed { i, p ->
                        event(null, chunk(buildJsonObject {
                            putJsonArray("tool_calls") {
                                add(buildJsonObject {
                                    put("index", 0)
                                    if (i == 0) { put("id", reply.id); put("type", "function") }
                                    putJsonObject("function") { if (i == 0) put("name", reply.name); put("arguments", p) }
                                })
                            }
                        }))
                    }
                    event(null, chunk(buildJsonObject {}, "tool_calls"))
                }
                is Fail -> {}
            }
            event(null, buildJsonObject {
                put("id", "chatcmpl-stub"); put("model", model); putJsonArray("choices") {}
                putJsonObject("usage") { put("prompt_tokens", turn.words); put("completion_tokens", outputWords(reply)) }
            })
            raw("data: [DONE]\n\n")
        }
    }

    // ── OpenAI Responses ──

    private fun responses(ex: HttpExchange, body: JsonObject) {
        val input = body["input"]
        val last = if (input is JsonPrimitive) buildJsonObject { put("role", "user"); put("content", input) } else input.a().lastOrNull().o()
        val isTool = last?.get("type").s() == "function_call_output"
        val turn = turn(if (isTool) "" else textOf(last?.get("content")), if (isTool) last?.get("output").s() else null,
            toolsOf(body["tools"].a()) { it["name"].s() to it["parameters"].o() }, body)
        val reply = reply(turn)
        sse(ex) { event ->
            fun ev(type: String, fill: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) =
                event(type, buildJsonObject { put("type", type); fill() })
            ev("response.created") { putJsonObject("response") { put("id", "resp_stub"); put("status", "in_progress") } }
            when (reply) {
                is Fail -> ev("response.failed") {
                    putJsonObject("response") { put("status", "failed"); putJsonObject("error") { put("code", "server_error"); put("message", reply.message) } }
                }
                is Say -> {
                    ev("response.reasoning_summary_text.delta") { put("output_index", 0); put("delta", reply.reasoning) }
                    ev("response.output_item.added") {
                        put("output_index", 1); putJsonObject("item") { put("type", "message"); put("id", "msg_stub"); put("role", "assistant") }
                    }
                    for (p in reply.pieces) ev("response.output_text.delta") { put("output_index", 1); put("item_id", "msg_stub"); put("delta", p) }
                }
                is Call -> {
                    ev("response.output_item.added") {
                        put("output_index", 0)
                        putJsonObject("item") { put("type", "function_call"); put("id", "fc_stub"); put("call_id", reply.id); put("name", reply.name); put("arguments", "") }
                    }
                    for (p in reply.arguments.chunked(5)) ev("response.function_call_arguments.delta") {
                        put("output_index", 0); put("item_id", "fc_stub"); put("delta", p)
                    }
                    ev("response.function_call_arguments.done") { put("output_index", 0); put("item_id", "fc_stub"); put("arguments", reply.arguments) }
                }
            }
            if (reply !is Fail) ev("response.completed") {
                putJsonObject("response") {
                    put("id", "resp_stub"); put("status", "completed"); put("model", body["model"].s() ?: MODEL)
                    putJsonObject("usage") { put("input_tokens", turn.words); put("output_tokens", outputWords(reply)) }
                }
            }
        }
    }

    // ── writing ──

    private class Cut : Exception()

    private class SseWriter(private val out: java.io.OutputStream) {
        fun raw(text: String) { out.write(text.toByteArray()); out.flush() }
    }

    private fun sse(ex: HttpExchange, write: SseWriter.((String?, JsonObject) -> Unit) -> Unit) {
        ex.responseHeaders.add("Content-Type", "text/event-stream")
        ex.sendResponseHeaders(200, 0)
        val w = SseWriter(ex.responseBody)
        val pause = Ref.BooleanRef().apply { element = requests.last().toString().contains("pause:") }
        val cut = Ref.BooleanRef().apply { element = requests.last().toString().contains("cut:") }
        try {
            w.write { name, data ->
                w.raw((if (name != null) "event: $name\n" else "") + "data: $data\n\n")
                if (pause.element) { pause.element = false; java.util.concurrent.TimeUnit.SECONDS.sleep(2) }
                if (cut.element) throw Cut()
            }
        } catch (e: Cut) {
        }
        ex.responseBody.close()
    }

    private fun send(ex: HttpExchange, status: Int, type: String, text: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val MODEL = "stub-echo"

        @JvmStatic
        fun main(args: Array<String>) {
            val server = LlmStubServer(args.firstOrNull()?.toInt() ?: 0)
            println("LLM stand-in listening on ${server.baseUrl}")
        }
    }
}
