/*
 * Lists and calls tools on an MCP server through one JSON-RPC transport, picking one of two
 * protocol paths by mode. Mode 0 probes with server/discover, pins protocol version 2026-07-28 on
 * the session id, and sends client metadata in each request instead of a handshake. Other modes
 * run initialize plus the initialized notification, then list tools. Both paths retry once after a
 * stale-session error by reinitializing the session id on the transport, so every method depends
 * on the transport's per-session state.
 */
package com.elsalix.okia.mcp

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import unnamed.OkiaHttpTransport

/**
 * MCP client over streamable HTTP. Mode 0 negotiates via `server/discover`,
 * any other mode uses the legacy `initialize` handshake.
 */
class McpClient(
    vm: OkiaHttpTransport,
    private val mode: Int,
) {
    private val transport: JsonRpcTransport
    init {
        // Timeouts given here are transport defaults; each request passes its own limit from
        // requestTimeout().
        transport = JsonRpcTransport(vm, JsonRpcTransport.defaultTimeouts)
    }

    suspend fun discoverTools(session: McpSession): List<McpToolAvailabilityItem> {
        if (mode == 0) {
            // Probing first pins the negotiated version on a server that supports discover, before
            // tools are listed.
            this.probe(session)
            return this.transport.discover(session, clientMeta())
        } else {
            // The flag allows one retry: a first stale-session error reinitializes and loops to
            // run handshakeTools again, and a second one is rethrown.
            var autoRetried = false
            while (true) {
                try {
                    return this.handshakeTools(session)
                } catch (e: McpProtocolException) {
                    if (!autoRetried && JsonRpcTransport.isStaleSession(e)) {
                        autoRetried = true
                        this.transport.reinitialize(session.id)
                    } else {
                        throw e
                    }
                }
            }
        }
    }

    suspend fun callTool(session: McpSession, name: String, arguments: String): McpToolCallResult {
        if (mode == 0) {
            // The raw arguments string is turned into the JSON arguments for the named tool by the
            // transport.
            val toolArguments = this.transport.argumentsFor(name, arguments)
            val request = buildJsonObject {
                put("_meta", clientMeta())
                put("name", name)
                put("arguments", toolArguments)
            }
            val response = this.transport.send(session, "tools/call", request, this.transport.requestTimeout())
            return this.transport.unwrap(response)
        } else {
            var autoRetried = false
            while (true) {
                try {
                    val toolArguments = this.transport.argumentsFor(name, arguments)
                    val request = buildJsonObject {
                        put("name", JsonPrimitive(name))
                        put("arguments", toolArguments)
                    }
                    val response = this.transport.send(session, "tools/call", request, this.transport.requestTimeout())
                    return this.transport.unwrap(response)
                } catch (e: McpProtocolException) {
                    // Once the retry is spent, or the error is not a stale session, the exception
                    // propagates unchanged.
                    if (autoRetried || !JsonRpcTransport.isStaleSession(e)) {
                        throw e
                    }
                    autoRetried = true
                    this.transport.reinitialize(session.id)
                    // A reinitialized session must redo initialize in legacy mode before the call
                    // is retried.
                    this.handshake(session)
                }
            }
        }
    }

    /**
     * Legacy lifecycle: the initialized notification must follow the initialize reply, so the two
     * sends stay in this order.
     */
    suspend fun handshake(session: McpSession) {
        val request = buildJsonObject {
            put("protocolVersion", "2025-06-18")
            put("capabilities", buildJsonObject {})
            put("clientInfo", JsonRpcTransport.clientInfo())
        }
        this.transport.send(session, "initialize", request, this.transport.requestTimeout())
        this.transport.notify(session, "notifications/initialized")
    }

    suspend fun handshakeTools(session: McpSession): List<McpToolAvailabilityItem> {
        this.handshake(session)
        return this.transport.discover(session, null)
    }

    /** Returns false when the server does not support `server/discover`. */
    suspend fun probe(session: McpSession): Boolean {
        var autoRetried = false
        while (true) {
            try {
                return this.probeOnce(session)
            } catch (e: McpProtocolException) {
                if (!autoRetried && JsonRpcTransport.isStaleSession(e)) {
                    autoRetried = true
                    this.transport.reinitialize(session.id)
                    continue
                }

                // These errors mean discover is unsupported: unknown method (-32601), -32000
                // saying "not initialized", a subCode of 400 to 499, or a code in errorCodes
                // (-32600, -32602, -32020). For example, subCode 404 makes probe return false.
                val isUnsupported = when {
                    e.code == -32601 -> true
                    e.code == -32000 && e.message?.contains("not initialized", ignoreCase = true) == true -> true
                    e.subCode in 400..499 -> true
                    e.code.let { it != null && it in errorCodes } -> true
                    else -> false
                }

                // Other failures, such as transport errors or the version rejection from
                // probeOnce, are not treated as lack of support.
                if (!isUnsupported) throw e
                return false
            }
        }
    }

    suspend fun probeOnce(session: McpSession): Boolean {
        val request = buildJsonObject {
            put("_meta", clientMeta())
        }
        val response = this.transport.send(session, "server/discover", request, this.transport.requestTimeout())
        val supportedElement = response["supportedVersions"]
        // A missing or non-array field gives an empty list, and non-string entries are dropped, so
        // either case fails the check below.
        val supportedVersions = (supportedElement as? JsonArray)?.mapNotNull {
            (it as? JsonPrimitive)?.contentOrNull
        } ?: emptyList<String>()

        if ("2026-07-28" !in supportedVersions) {
            throw McpProtocolException(
                "MCP server advertised supportedVersions=${if (supportedVersions.isEmpty()) "none" else supportedVersions.toString()}; it does not support 2026-07-28. (A server that accepts server/discover must list its supported versions; this shape is a protocol violation.)"
            )
        }

        // The version is pinned only after the server has listed it.
        this.transport.pinProtocolVersion(session.id, "2026-07-28")
        return true
    }

    companion object {
        /**
         * Namespaced _meta keys carry the version, client info and empty capabilities that legacy
         * mode sends in initialize.
         */
        private fun clientMeta(): JsonObject = buildJsonObject {
            put("io.modelcontextprotocol/protocolVersion", "2026-07-28")
            put("io.modelcontextprotocol/clientInfo", JsonRpcTransport.clientInfo())
            put("io.modelcontextprotocol/clientCapabilities", buildJsonObject {})
        }

        // JSON-RPC error codes that also mean "server/discover is not supported"
        private val errorCodes = intArrayOf(-32600, -32602, -32020)
    }
}
