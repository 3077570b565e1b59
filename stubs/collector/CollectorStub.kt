/*
 * stubs/collector: a stand-in for the telemetry collector, for tests and tries on this machine. It listens on
 * loopback and answers the two calls the app makes:
 *  - GET /v1/config: the telemetry config (config_version, enabled, report_interval_hours, config_ttl_hours);
 *  - POST /v1/usage: a usage batch. Each day the stub can read (day_key, rev, counts) is stored under the batch's
 *    X-Installation-Id and acked by its key; a day it cannot read is rejected by its day_key; the answer carries
 *    the stub's config_version. A body that is not a batch gets HTTP 400 and nothing is stored.
 * Point the app at it with the system property zafiro.telemetry.endpoint=http://127.0.0.1:<port>.
 * Run by hand: main(port) prints the port it listens on.
 */
package stubs.collector

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CollectorStub(port: Int = 0, @Volatile var configVersion: Int = 1) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Days stored per installation id, by day key: the last revision received of each. */
    val stored = mutableMapOf<String, MutableMap<String, JSONObject>>()

    /** Every batch body that was read as a batch, in order. */
    val batches = mutableListOf<JSONObject>()

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port"

    init {
        server.createContext("/v1/config") { exchange -> exchange.use { config(it) } }
        server.createContext("/v1/usage") { exchange -> exchange.use { usage(it) } }
        server.start()
    }

    private fun config(exchange: HttpExchange) {
        val body = JSONObject()
            .put("config_version", configVersion)
            .put("enabled", true)
            .put("report_interval_hours", 24)
            .put("config_ttl_hours", 24)
        reply(exchange, 200, body.toString())
    }

    private fun usage(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return reply(exchange, 405, "")
        val batch = try {
            JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).also { it.getJSONArray("days") }
        } catch (e: JSONException) {
            return reply(exchange, 400, JSONObject().put("error", e.message).toString())
        }
        val installation = exchange.requestHeaders.getFirst("X-Installation-Id").orEmpty()
        val ack = JSONArray()
        val rejected = JSONArray()
        synchronized(this) {
            batches += batch
            val days = batch.getJSONArray("days")
            for (i in 0 until days.length()) {
                val day = days.optJSONObject(i) ?: continue
                val key = day.optString("day_key")
                val readable = key.isNotEmpty() && day.opt("rev") is Int && day.opt("counts") is JSONArray
                if (readable) {
                    stored.getOrPut(installation) { mutableMapOf() }[key] = day
                    ack.put(key)
                } else if (key.isNotEmpty()) {
                    rejected.put(JSONObject().put("day_key", key).put("reason", "unreadable"))
                }
            }
        }
        val answer = JSONObject().put("ack", ack).put("rejected", rejected).put("config_version", configVersion)
        reply(exchange, 200, answer.toString())
    }

    private fun reply(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}

fun main(args: Array<String>) {
    val stub = CollectorStub(args.firstOrNull()?.toInt() ?: 0)
    println(stub.port)
}
