package com.elsalix.zafiro.business.remote

import android.app.ActivityManager
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import com.elsalix.zafiro.business.remote.activity.ActivityTracker
import com.elsalix.zafiro.business.remote.ledger.FileLedgerStore
import com.elsalix.zafiro.business.remote.ledger.Ledger
import com.elsalix.zafiro.business.remote.sender.TelemetrySender
import com.elsalix.zafiro.repo.SettingsRepository
import java.io.File
import java.time.Clock
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import unnamed.ConfigRepository
import unnamed.CustomValue
import unnamed.DeviceSignals
import unnamed.InstallFacts
import unnamed.InstallFactsStore
import unnamed.TelemetryEvent

/**
 * Usage telemetry: counts the app's events per UTC day in the ledger (filesDir/telemetry/ledger.json)
 * and sends them to the collector, 3 s after start and then hourly. Nothing is recorded or sent
 * while [enabled] says no; batches carry [installationId].
 */
class TelemetryImpl(
    private val app: Application,
    crashHandler: CoroutineExceptionHandler,
    private val enabled: suspend () -> Boolean,
    private val installationId: suspend () -> String,
    private val onboarded: suspend () -> Boolean = { SettingsRepository.onboardingCompleted.get() },
    clock: Clock = Clock.systemUTC(),
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + crashHandler)

    private val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)

    val versionCode: Int = packageInfo.longVersionCode.toInt()

    private val telemetryDir = File(app.filesDir, "telemetry")

    val ledger = Ledger(clock, FileLedgerStore(telemetryDir))

    /** The install facts once resolved (cached by [InstallFactsResolver]). */
    var installFacts: InstallFacts? = null

    @Volatile
    private var installation = ""

    private val client by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("X-Installation-Id", installation).build())
            }
            .build()
    }

    private val debugBuild = (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    private val apkFile = app.applicationInfo.sourceDir?.let(::File)

    private val installFactsResolver = InstallFactsResolver(
        this,
        apkFile ?: File(""),
        InstallFactsStore(telemetryDir, File(app.filesDir, "telemetry_install.json")),
        packageInfo.firstInstallTime,
        packageInfo.lastUpdateTime,
        isLegacyInstall(),
    )

    /** Resolved once, before the ledger is first touched, so a reinstall clears old data first. */
    private val installReady = scope.async(start = CoroutineStart.LAZY) { runCatching { installFactsResolver() } }

    private val sender: TelemetrySender = TelemetrySender(
        { client },
        ledger,
        ConfigRepository({ client }) { endpoint },
        versionCode,
        debugBuild,
        apkFile,
        installFactsResolver,
        { runCatching { app.packageManager.getInstallSourceInfo(app.packageName).installingPackageName }.getOrNull() },
        ::deviceSignals,
        clock,
    )

    /** The collector's base URL; blank turns sending off. */
    val endpoint: String get() = sender.baseUrl

    /** Counts the seconds of one foreground stay. */
    private val recordForeground: suspend (Int) -> Unit = { seconds ->
        if (allowed()) ledger.record("app_foreground_sec", null, seconds, emptyMap(), versionCode)
    }

    private val tracker = ActivityTracker(
        ledger,
        versionCode,
        scope,
        recordForeground as Function2<*, *, *>,
        suspend { if (allowed()) ledger.markActive(versionCode) } as Function1<*, *>,
        suspend {
            if (allowed()) ColdStartMarker(this, app)()
        } as Function1<*, *>,
    )

    /** Starts the foreground tracker (call on the main thread), the 3 s kick-off send and the hourly loop. */
    fun start() {
        tracker.registerForegroundListener()
        scope.launch { SendKickoff(this@TelemetryImpl)() }
        scope.launch(block = PeriodicSendLoop(this))
    }

    /** Counts [event] today, with an optional [label] and [provider] field. */
    fun track(event: TelemetryEvent, label: String? = null, provider: CustomValue? = null) {
        scope.launch {
            if (!allowed()) return@launch
            RecordEventJob(event, this@TelemetryImpl, label, provider?.let { mapOf("provider" to it) } ?: emptyMap())(this)
        }
    }

    /** Sends what the ledger holds, if telemetry is allowed. */
    suspend fun sendNow() {
        if (allowed()) sender.maybeSend()
    }

    /** Telemetry is allowed now; the installation id and the install facts are then at hand. */
    private suspend fun allowed(): Boolean {
        if (!enabled()) return false
        installation = installationId()
        installReady.await()
        return true
    }

    suspend fun isOnboarded(): Boolean = onboarded()

    /** Installed before this version stored anything: updated since the first install. */
    fun isLegacyInstall(): Boolean = packageInfo.lastUpdateTime > packageInfo.firstInstallTime

    private fun deviceSignals(): DeviceSignals {
        val config = app.resources.configuration
        val memory = ActivityManager.MemoryInfo()
        app.getSystemService(ActivityManager::class.java)?.getMemoryInfo(memory)
        return DeviceSignals(
            Build.VERSION.SDK_INT,
            config.locales[0],
            TimeZone.getDefault(),
            Build.SUPPORTED_ABIS.firstOrNull() ?: "unknown",
            memory.totalMem,
            config.smallestScreenWidthDp,
            app.resources.displayMetrics.densityDpi,
        )
    }
}
