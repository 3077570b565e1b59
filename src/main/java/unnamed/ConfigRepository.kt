package unnamed

import com.elsalix.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The collector's telemetry config (GET /v1/config), kept until its TTL runs out or the collector
 * reports a newer config version. Until one is fetched, sending is on with a 24-hour interval.
 */
class ConfigRepository(
    private val client: () -> OkHttpClient,
    private val baseUrl: () -> String,
) {
    @Volatile
    private var cached: RemoteConfig? = null

    suspend fun load(versionCode: Int, now: Long, force: Boolean = false): RemoteConfig {
        val current = cached
        if (!force && current != null && now < current.fetchedAtMs + current.configTtlHours * 3600000L) {
            return current
        }
        val fetched = withContext(Dispatchers.IO) {
            runCatching {
                val request = Request.Builder().url("${baseUrl()}/v1/config?version_code=$versionCode").get().build()
                client().newCall(request).execute().use { response ->
                    if (response.code != 200) return@use null
                    val json = JSONObject(response.body?.string().orEmpty())
                    RemoteConfig(
                        if (json.isNull("config_version")) null else json.getInt("config_version"),
                        json.optBoolean("enabled", true),
                        json.optInt("report_interval_hours", 24).coerceAtLeast(1),
                        json.optInt("config_ttl_hours", 24).coerceAtLeast(1),
                        now,
                    )
                }
            }.onFailure { Logger.w(TAG, "遥测配置读取失败", it) }.getOrNull()
        }
        if (fetched != null) cached = fetched
        return fetched ?: current ?: RemoteConfig(null, true, 24, 24, now)
    }

    private companion object {
        const val TAG = "zafiro_ConfigRepository"
    }
}
