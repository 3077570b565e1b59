package com.elsalix.zafiro.repo

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.UpdateInfo

/** Asks the update endpoint ([SettingsRepository.updateCheckUrl]) whether a release newer than the running one exists. */
object UpdateCheckApi {
    /** The newer release, or null when there is none or no endpoint is set. */
    suspend fun check(currentVersionCode: String): UpdateInfo? = withContext(Dispatchers.IO) {
        val base = SettingsRepository.updateCheckUrl.get().trimEnd('/')
        if (base.isBlank()) return@withContext null
        val url = URL("$base/update?current=" + URLEncoder.encode(currentVersionCode, "UTF-8"))
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            when (val code = connection.responseCode) {
                HttpURLConnection.HTTP_NO_CONTENT -> null
                HttpURLConnection.HTTP_OK -> {
                    val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                    UpdateInfo(
                        json.optString("key").ifBlank { null },
                        json.optString("version"),
                        json.optString("notes"),
                        json.optString("url")
                    )
                }
                else -> throw java.io.IOException("update check failed: HTTP $code")
            }
        } finally {
            connection.disconnect()
        }
    }
}
