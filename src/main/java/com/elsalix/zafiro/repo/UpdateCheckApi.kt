package com.elsalix.zafiro.repo

import com.elsalix.logging.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import unnamed.UpdateInfo

/** Asks the update endpoint ([SettingsRepository.updateCheckUrl]) whether a release newer than the running one exists. */
object UpdateCheckApi {
    /**
     * The newer release, or null when there is none, no endpoint is set or the check fails (the endpoint cannot be
     * reached, answers with an error or with no JSON): a failed check is no update.
     */
    suspend fun check(currentVersionCode: String): UpdateInfo? = withContext(Dispatchers.IO) {
        val base = SettingsRepository.updateCheckUrl.get().trimEnd('/')
        if (base.isBlank()) return@withContext null
        val connection = try {
            val url = URL("$base/update?current=" + URLEncoder.encode(currentVersionCode, "UTF-8"))
            url.openConnection() as? HttpURLConnection
        } catch (e: IOException) {
            Logger.w(TAG, "update check failed: $e")
            null
        } ?: return@withContext null
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            when (connection.responseCode) {
                HttpURLConnection.HTTP_OK -> {
                    val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                    UpdateInfo(
                        json.optString("key").ifBlank { null },
                        json.optString("version"),
                        json.optString("notes"),
                        json.optString("url")
                    )
                }
                else -> null
            }
        } catch (e: IOException) {
            Logger.w(TAG, "update check failed: $e")
            null
        } catch (e: JSONException) {
            Logger.w(TAG, "update check failed: $e")
            null
        } finally {
            connection.disconnect()
        }
    }

    private const val TAG = "appdev_zafiro_UpdateCheck"
}
