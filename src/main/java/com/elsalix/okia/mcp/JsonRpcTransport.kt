package com.elsalix.okia.mcp

import com.elsalix.okia.transport.SseEventParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import unnamed.HttpRequestSpec
import unnamed.HttpTimeouts
import unnamed.OkiaHttpTransport
import unnamed.SseEvent
import unnamed.SseLine
import unnamed.StreamResponseOk
import unnamed.TextResponseOk

/** JSON-RPC 2.0 over MCP streamable HTTP: one POST a message, the reply as JSON or as SSE. */
class JsonRpcTransport(private val http: OkiaHttpTransport, private val timeouts: HttpTimeouts) {
    private val json = Json { ignoreUnknownKeys = true }
    private val nextId = AtomicLong(1)
    /** Mcp-Session-Id the server gave, by session id. */
    private val serverSessions = ConcurrentHashMap<String, String>()
    private val protocolVersions = ConcurrentHashMap<String, String>()

    fun requestTimeout(): HttpTimeouts = timeouts

    fun reinitialize(sessionId: String) {
        serverSessions.remove(sessionId)
        protocolVersions.remove(sessionId)
    }

    fun pinProtocolVersion(sessionId: String, version: String) {
        protocolVersions[sessionId] = version
    }

    fun argumentsFor(name: String, arguments: String): JsonObject {
        if (arguments.isBlank()) return JsonObject(emptyMap())
        return json.parseToJsonElement(arguments) as? JsonObject
            ?: throw McpProtocolException("arguments for $name are not a JSON object")
    }

    /** Sends a request and returns its result object; a JSON-RPC or HTTP error throws [McpProtocolException]. */
    suspend fun send(session: McpSession, method: String, params: JsonObject, timeouts: HttpTimeouts): JsonObject {
        val id = nextId.getAndIncrement()
        val body = buildJsonObject {
            put("jsonrpc", "2.0"); put("id", id); put("method", method); put("params", params)
        }
        val reply = post(session, body.toString(), timeouts) ?: throw McpProtocolException("$method: empty response")
        val message = reply.firstOrNull { (it["id"] as? JsonPrimitive)?.contentOrNull == id.toString() }
            ?: throw McpProtocolException("$method: no response with id $id")
        (message["error"] as? JsonObject)?.let { error ->
            throw McpProtocolException(
                (error["message"] as? JsonPrimitive)?.contentOrNull ?: "JSON-RPC error",
                code = (error["code"] as? JsonPrimitive)?.intOrNull,
            )
        }
        return message["result"] as? JsonObject ?: JsonObject(emptyMap())
    }

    suspend fun notify(session: McpSession, method: String) {
        post(session, buildJsonObject { put("jsonrpc", "2.0"); put("method", method) }.toString())
    }

    /** tools/list, every page. */
    suspend fun discover(session: McpSession, meta: JsonObject?): List<McpToolAvailabilityItem> {
        val tools = ArrayList<McpToolAvailabilityItem>()
        var cursor: String? = null
        do {
            val params = buildJsonObject {
                if (meta != null) put("_meta", meta)
                if (cursor != null) put("cursor", cursor)
            }
            val result = send(session, "tools/list", params, timeouts)
            for (tool in (result["tools"] as? JsonArray).orEmpty()) {
                val t = tool as? JsonObject ?: continue
                val name = (t["name"] as? JsonPrimitive)?.contentOrNull ?: continue
                tools.add(McpToolAvailabilityItem(
                    name,
                    (t["description"] as? JsonPrimitive)?.contentOrNull ?: "",
                    t["inputSchema"] as? JsonObject ?: JsonObject(emptyMap()),
                ))
            }
            cursor = (result["nextCursor"] as? JsonPrimitive)?.contentOrNull
        } while (cursor != null)
        return tools
    }

    fun unwrap(result: JsonObject): McpToolCallResult {
        val text = (result["content"] as? JsonArray).orEmpty()
            .mapNotNull { ((it as? JsonObject)?.get("text") as? JsonPrimitive)?.contentOrNull }
            .joinToString("\n")
        return McpToolCallResult(text, (result["isError"] as? JsonPrimitive)?.booleanOrNull == true, result)
    }

    /** POSTs one message; returns the JSON-RPC messages of the reply (null for 202). */
    private suspend fun post(session: McpSession, body: String, timeouts: HttpTimeouts = this.timeouts): List<JsonObject>? {
        val headers = LinkedHashMap(session.headers)
        headers["Accept"] = "application/json, text/event-stream"
        serverSessions[session.id]?.let { headers["Mcp-Session-Id"] = it }
        protocolVersions[session.id]?.let { headers["MCP-Protocol-Version"] = it }
        val response = http.executeRequest(HttpRequestSpec(session.url, "POST", body, headers, timeouts))
        if (response is TextResponseOk) {
            throw McpProtocolException(
                "HTTP ${response.statusCode}: ${response.text.take(300)}",
                subCode = response.statusCode,
            )
        }
        val ok = response as StreamResponseOk
        header(ok.headers, "Mcp-Session-Id")?.let { serverSessions[session.id] = it }
        // Read even when empty (202): reading to the end closes the response.
        @Suppress("UNCHECKED_CAST")
        val lines = (ok.lines as Flow<SseLine>).toList()
        if (ok.statusCode == 202) return null
        val texts = if (header(ok.headers, "Content-Type")?.startsWith("text/event-stream") == true) {
            SseEventParser.parse(flow { lines.forEach { emit(it) } }).toList().map(SseEvent::data)
        } else {
            listOf(lines.joinToString("\n") { it.value ?: "" })
        }
        return texts.filter { it.isNotBlank() }.mapNotNull { text ->
            when (val element = json.parseToJsonElement(text)) {
                is JsonObject -> element
                else -> null
            }
        }
    }

    private fun header(headers: Map<*, *>, name: String): String? =
        headers.entries.firstOrNull { (it.key as? String).equals(name, ignoreCase = true) }?.value as? String

    companion object {
        val defaultTimeouts = HttpTimeouts(30_000L, 30_000L, 60_000L)

        /** A server that no longer knows the session answers 404 to a request that names it. */
        fun isStaleSession(e: McpProtocolException): Boolean =
            e.subCode == 404 || (e.code == -32001 && e.message?.contains("session", ignoreCase = true) == true)

        fun clientInfo(): JsonObject = buildJsonObject { put("name", "okia"); put("version", "1.0") }
    }
}
