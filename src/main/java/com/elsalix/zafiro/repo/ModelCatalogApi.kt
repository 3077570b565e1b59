package com.elsalix.zafiro.repo

import com.elsalix.logging.Logger
import com.elsalix.zafiro.settings.model.LlmProtocol
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ModelCatalog

/** Reads a provider's model list from its models endpoint. */
object ModelCatalogApi {
    /** GET [modelsUrl] with the protocol's key header; the model ids and token limits it lists. */
    suspend fun fetch(modelsUrl: String, apiKey: String, protocol: LlmProtocol): ModelCatalog = withContext(Dispatchers.IO) {
        val headers = if (protocol == LlmProtocol.AnthropicMessages) {
            mapOf("x-api-key" to apiKey, "anthropic-version" to "2023-06-01")
        } else {
            mapOf("Authorization" to "Bearer $apiKey")
        }
        val body = httpGet(modelsUrl, headers)
        Logger.d("devkit_zafiro_ModelCatalog", "models ${ModelCatalogParser.summarizeResponse(body)}")
        ModelCatalogParser.parseModelCatalog(body)
    }

    /** The response body of a GET; an HTTP status other than 2xx is an [IOException]. */
    fun httpGet(url: String, headers: Map<String, String>): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 30_000
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        try {
            val code = connection.responseCode
            if (code !in 200..299) {
                val error = connection.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty()
                throw IOException("GET $url failed: HTTP $code ${error.take(200)}")
            }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
