package unnamed

import android.content.Context
import android.os.Build
import android.os.SystemClock
import com.elsalix.logging.Logger
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.json.Json

/**
 * The default uncaught-exception handler App installs: writes the crash as a [CrashReport] to
 * filesDir/.last_crash.json for the next start, then hands the crash on to the handler it replaced.
 */
class CrashExceptionHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    // Installed in App.onCreate, so this is the start the uptime at crash is measured from.
    private val startedAt = SystemClock.elapsedRealtime()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching {
            val now = System.currentTimeMillis()
            val app = ServiceRegistry.services[ApplicationServiceImpl::class] as? ApplicationServiceImpl
            val report = CrashReport(
                now,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(now)),
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE,
                thread.name,
                throwable.javaClass.name,
                throwable.message,
                throwable.stackTraceToString(),
                app?.foregroundActivity?.javaClass?.name,
                SystemClock.elapsedRealtime() - startedAt
            )
            File(context.filesDir, ".last_crash.json")
                .writeText(Json.encodeToString(CrashReportSerializer, report))
        }.onFailure {
            Logger.e("acme_zafiro_Crash", "failed to write crash report", it)
        }
        previous?.uncaughtException(thread, throwable)
    }
}
