/*
 * Uploads locally recorded daily usage pages from the ledger to a remote collector, one
 * size-limited batch per HTTP request, and keeps posting batches while the server acknowledges or
 * rejects days. maybeSend guards entry with a mutex, and sendInternal checks the remote config and
 * the ledger's retry time before building each JSON body. The body is assembled by buildBody and
 * dayJson from the app, install and device facts. The server reply is turned into ledger updates
 * by handleSuccess, or by the failure and drop branches. The ledger's send state (last success,
 * next retry time, failure count) is the shared state that gates and schedules every attempt.
 */
package com.elsalix.zafiro.business.remote.sender

import android.os.Build
import com.elsalix.logging.Logger
import com.elsalix.zafiro.business.remote.ledger.Ledger
import com.elsalix.zafiro.business.remote.ledger.LedgerJsonCodec
import java.io.File
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.sync.Mutex
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.appcompat.app.AppCompatDelegate
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApkChannelReader
import unnamed.Backoff
import unnamed.ConfigRepository
import unnamed.DeviceSignals
import unnamed.DeviceSummary
import unnamed.InstallFacts
import unnamed.LedgerPage
import unnamed.RemoteConfig
import unnamed.Summary
import unnamed.TelemetryTables

private const val LOG_TAG = "sample_zafiro_TelemetrySender"

class TelemetrySender(
    val appContext: () -> OkHttpClient,
    val ledger: Ledger,
    val configRepo: ConfigRepository,
    val versionCode: Int,
    val debugBuild: Boolean,
    val channelFile: File?,
    val installInfoLoader: suspend () -> InstallFacts,
    val installerProvider: () -> String?,
    val deviceInfoProvider: () -> DeviceSignals,
    val clock: Clock,
) {
    /**
     * A JVM system property overrides the collector URL. A blank value turns sending off entirely,
     * because maybeSend returns early.
     */
    val baseUrl: String = System.getProperty("zafiro.telemetry.endpoint") ?: "https://collector.example"
    /**
     * Reads the first per-app locale at call time, so a language change between sends shows up in
     * the next body. It yields null when no app locale is set.
     */
    val appLangProvider = { AppCompatDelegate.getApplicationLocales()[0]?.toLanguageTag() }
    val mutex = Mutex()

    suspend fun maybeSend() {
        // tryLock does not wait. A call that overlaps a running send simply returns, and the
        // finally block unlocks only a lock this call actually took.
        if (baseUrl.isBlank() || !mutex.tryLock()) return
        try {
            sendInternal()
        } finally {
            mutex.unlock()
        }
    }

    suspend fun sendInternal() {
        val now = clock.millis()
        // Loads the remote config with the same timestamp used for all scheduling below. When
        // reporting is disabled, the ledger is cleared and nothing is sent.
        val config = configRepo.load(versionCode, now)
        if (!config.enabled) {
            ledger.clearForDisabled()
            return
        }
        // No send state means there is nothing to schedule against. A nextRetryMs still in the
        // future means a backoff or interval is pending, so the method waits for a later call.
        val sendState = ledger.sendState() ?: return
        if (now < sendState.nextRetryMs) return

        while (true) {
            // The UTC date is recomputed on every loop pass, while now stays fixed from the start
            // of the call.
            val date = clock.instant().atOffset(ZoneOffset.UTC).toLocalDate()
            val snapshot = ledger.snapshotForSend(date)
            // An empty snapshot counts as a success. It keeps the previous lastOkMs, or uses now
            // if there is no state, and schedules the next check one interval ahead. For example,
            // 24 hours gives now plus 86400000 ms.
            if (snapshot.days.isEmpty()) {
                val intervalMs = config.reportIntervalHours * 3600000L
                val latestState = ledger.sendState()
                ledger.recordSendSuccess(latestState?.lastOkMs ?: now, now + intervalMs)
                return
            }
            // The channel comes from the channel file when it exists and yields a value. Otherwise
            // it falls back to dev for debug builds and unknown for release builds.
            val channel = channelFile?.let { ApkChannelReader.readChannel(debugBuild, it) }
                ?: if (debugBuild) "dev" else "unknown"
            val buildType = if (debugBuild) "debug" else "release"
            val appLang = appLangProvider.invoke()
            val deviceSignals = deviceInfoProvider.invoke()
            val deviceProfile = buildDeviceSummary(deviceSignals, now)
            val install = installInfoLoader()
            val installer = installerProvider.invoke()

            // Drop days from the batch until the body fits, keeping at least one day.
            var count = minOf(8, snapshot.days.size)
            lateinit var chunk: Summary
            lateinit var body: ByteArray
            while (true) {
                // Example: with 12 days pending, count starts at 8. If 8 days encode to 40000
                // bytes, 7 days are tried next, and so on. One day is always sent, even if it is
                // over 32768 bytes.
                chunk = snapshot.copy(days = snapshot.days.take(count))
                body = buildBody(
                    chunk,
                    date,
                    config,
                    channel,
                    buildType,
                    appLang,
                    install,
                    deviceProfile,
                    installer
                ).toString().toByteArray(Charsets.UTF_8)
                if (body.size <= 32768 || count == 1) break
                count -= 1
            }

            val request = Request.Builder()
                .url("$baseUrl/v1/usage")
                .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
                .build()
            val response = try {
                appContext.invoke().newCall(request).execute()
            } catch (error: CancellationException) {
                throw error
            } catch (error: InterruptedException) {
                Thread.currentThread().interrupt()
                throw error
            } catch (error: Throwable) {
                Logger.e(LOG_TAG, "遥测网络请求异常", error)
                recordFailure(config, now)
                return
            }
            // use closes the response on every branch. The loop repeats only when the 200 handler
            // reports progress.
            val shouldContinue = response.use { result ->
                when (result.code) {
                    200 -> handleSuccess(
                        result.body?.string().orEmpty(),
                        chunk,
                        date,
                        now,
                        config,
                    )

                    // These codes are treated as final. The batch's days are dropped and the
                    // normal interval is scheduled instead of a backoff, so the same rejected
                    // batch is not retried.
                    400, 404, 405, 415 -> {
                        Logger.d(LOG_TAG, "遥测请求不可重试错误 (${result.code}): ${result.body?.string()}")
                        ledger.onDropped(chunk.days.map(LedgerPage::dayKey))
                        ledger.recordSendSuccess(now, now + config.reportIntervalHours * 3600000L)
                        false
                    }

                    else -> {
                        Logger.d(LOG_TAG, "遥测服务可重试响应异常 (${result.code})")
                        recordFailure(config, now)
                        false
                    }
                }
            }
            if (!shouldContinue) return
        }
    }

    /**
     * Applies a 200 reply and returns whether the send loop should post another batch.
     */
    suspend fun handleSuccess(
        responseBody: String,
        snapshot: Summary,
        date: LocalDate,
        now: Long,
        config: RemoteConfig,
    ): Boolean {
        // A body that is not valid JSON leaves root null. onAck still runs, with an empty map, and
        // the method returns false.
        val root = runCatching { JSONObject(responseBody) }.getOrNull()
        val ack = root?.optJSONArray("ack")
        val ackRevisions = mutableMapOf<String, Int>()
        if (ack != null) {
            for (index in 0 until ack.length()) {
                ack.optString(index)?.let { key ->
                    val revision = snapshot.days.firstOrNull { day -> day.dayKey == key }?.rev ?: return@let
                    ackRevisions[key] = revision
                }
            }
        }
        val nextTryAt = now + config.reportIntervalHours * 3600000L
        ledger.onAck(ackRevisions, date, now, nextTryAt)

        val versionMismatchRejections = root?.optJSONArray("rejected")
        var rejectedAny = false
        if (versionMismatchRejections != null && versionMismatchRejections.length() > 0) {
            val keys = buildList(versionMismatchRejections.length()) {
                for (index in 0 until versionMismatchRejections.length()) {
                    // Each rejected entry must be an object with a non-empty day_key. Entries
                    // without one are ignored and do not count as progress.
                    val item = versionMismatchRejections.optJSONObject(index) ?: continue
                    item.optString("day_key")?.takeIf { it.isNotEmpty() }?.let { add(it) }
                }
            }
            if (keys.isNotEmpty()) {
                ledger.onDropped(keys)
                rejectedAny = true
            }
        }
        // A newer server config version triggers a forced reload.
        val serverVersion = root?.optInt("config_version")?.takeIf { it >= 1 }
        if (serverVersion != null &&
            (config.configVersion == null || serverVersion > config.configVersion)
        ) {
            configRepo.load(versionCode, now, force = true)
        }
        // This is true only when the server acked at least one day or rejected at least one day
        // with a usable day key. That is what lets the send loop continue.
        return ackRevisions.isNotEmpty() ||
                rejectedAny
    }

    private suspend fun recordFailure(config: RemoteConfig, now: Long) {
        // The first failure after a success passes 1 to Backoff.delayMs. Each later failure passes
        // a count one higher.
        val failures = (ledger.sendState()?.failures ?: 0) + 1
        ledger.recordSendFailure(
            now + Backoff.delayMs(failures, config.reportIntervalHours),
        )
    }

    private fun buildDeviceSummary(signals: DeviceSignals, now: Long): DeviceSummary {
        val timeZone = signals.timeZone
        val locale = signals.locale
        // The language is kept only when the locale names a language and its tag is at most 16
        // characters.
        val lang = if (locale != null && locale.language.isNotEmpty()) {
            locale.toLanguageTag().takeIf { it.isNotEmpty() && it.length <= 16 }
        } else {
            null
        }
        val brand = Build.MANUFACTURER.take(64)
        val model = Build.MODEL.take(64)

        // Smallest RAM bucket (in GiB) that holds the device's memory, else the largest one.
        val ramBuckets = TelemetryTables.ramBucketsGb
        // Example: with buckets 2, 4 and 8, a device with 3 GiB reports 4, and one with 12 GiB
        // reports 8.
        val ramGb = ramBuckets.firstOrNull { signals.ramBytes <= it * 1073741824L } ?: ramBuckets.last()

        // Largest width bucket not above the screen width, falling back to the first bucket.
        val widthBuckets = TelemetryTables.screenWidthBucketsDp
        // Example: with buckets 320, 360 and 600, a width of 400 dp gives 360. A width of 300 dp,
        // below every bucket, gives 320.
        var widthBucket = widthBuckets.first()
        for (width in widthBuckets) {
            if (width <= signals.screenWidthDp) {
                widthBucket = width
            }
        }

        // Density bucket closest to the device density; ties go to the later bucket.
        val densityBuckets = TelemetryTables.densityBuckets
        var density = densityBuckets.first()
        var distance = abs(signals.densityDpi - density.dpi)
        for (candidate in densityBuckets.drop(1)) {
            val candidateDistance = abs(signals.densityDpi - candidate.dpi)
            // Example: at 400 dpi with buckets at 320 and 480, both are 80 away, so the later 480
            // bucket wins.
            if (candidateDistance <= distance) {
                density = candidate
                distance = candidateDistance
            }
        }
        val screenClass = "sw" + widthBucket + "_" + density.label

        // The region is the locale country upper-cased. It is sent only when it matches the
        // table's pattern, and is null otherwise.
        val region = locale?.country
            ?.uppercase(Locale.ROOT)
            ?.takeIf { TelemetryTables.regionPattern.matches(it) }

        return DeviceSummary(
            signals.apiLevel,
            lang,
            brand,
            model,
            signals.abi,
            ramGb,
            screenClass,
            region,
            timeZone.id,
            timeZone.getOffset(now) / 60000,
        )
    }

    private fun buildBody(
        chunk: Summary,
        date: LocalDate,
        config: RemoteConfig,
        channel: String,
        buildType: String,
        appLang: String?,
        install: InstallFacts,
        device: DeviceSummary,
        installer: String?,
    ): JSONObject {
        val days = JSONArray()
        for (day in chunk.days) {
            days.put(dayJson(day))
        }
        // Nullable values are written as JSONObject.NULL because org.json removes a key when it is
        // put with null. This way the server always receives every field.
        return JSONObject()
            .put("schema_version", 1)
            .put("contract_version", 1)
            .put("config_version", config.configVersion ?: JSONObject.NULL)
            .put("client_day", date.toString())
            .put(
                "app", JSONObject()
                    .put("version_code", versionCode)
                    .put("current_channel", channel)
                    .put("build_type", buildType)
                    .put("app_lang", appLang ?: JSONObject.NULL)
            )
            .put(
                "install", JSONObject()
                    .put("first_channel", install.firstChannel)
                    .put("first_version_code", install.firstVersionCode ?: JSONObject.NULL)
                    .put("install_day", install.installDay)
                    .put("installer", installer ?: JSONObject.NULL)
            )
            .put(
                "device", JSONObject()
                    .put("api_level", device.apiLevel)
                    .put("lang", device.lang ?: JSONObject.NULL)
                    .put("brand", device.brand)
                    .put("model", device.model)
                    .put("abi", device.abi)
                    .put("ram_gb", device.ramGb)
                    .put("screen_class", device.screenClass)
                    .put("locale_region", device.localeRegion ?: JSONObject.NULL)
                    .put("tz_id", device.tzId)
                    .put("tz_offset_min", device.tzOffsetMin)
            )
            .put("dropped_days", chunk.droppedDays)
            .put("custom", LedgerJsonCodec.toJson(chunk.custom))
            .put("days", days)
    }

    private fun dayJson(day: LedgerPage): JSONObject {
        val counts = JSONArray()
        for (count in day.counts) {
            counts.put(
                JSONObject()
                    .put("event", count.event)
                    .put("label", count.label ?: JSONObject.NULL)
                    .put("n", count.n)
                    .put("custom", LedgerJsonCodec.toJson(count.custom))
            )
        }
        val firsts = JSONArray()
        for (first in day.firsts) {
            firsts.put(first)
        }
        // prev_active_day and prev_version_code become JSON null when the day has no previous
        // activity, keeping a fixed set of keys per day.
        return JSONObject()
            .put("day_key", day.dayKey)
            .put("activity_day", day.day.toString())
            .put("version_code", day.versionCode)
            .put("rev", day.rev)
            .put("prev_active_day", day.prevActiveDay?.toString() ?: JSONObject.NULL)
            .put("prev_version_code", day.prevVersionCode ?: JSONObject.NULL)
            .put("custom", LedgerJsonCodec.toJson(day.custom))
            .put("counts", counts)
            .put("counts_truncated", day.countsTruncated)
            .put("firsts", firsts)
    }
}
