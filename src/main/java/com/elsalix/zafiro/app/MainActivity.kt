/*
 * Handles the app's startup and its navigation entry points. onCreate looks up the registered
 * ApplicationServiceImpl and gives it the permission launcher. It then picks a startup strategy
 * from the device manufacturer and blocks until the launch decision, theme load and settings sync
 * finish, all before the first frame. Next it applies the decision's language tag, surfaces a
 * crash report from shortly after startup, routes the launch intent and shows StartupScreen.
 * Intents from onCreate and onNewIntent both go through handleNavigationIntent, which sends a
 * conversation id to the service's resumeChannel.
 */
package com.elsalix.zafiro.app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.geometry.Offset
import androidx.core.os.LocaleListCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.xposed.api.util.OsFamily
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.model.ThemeController
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.Locale
import unnamed.ColorOsStartup
import unnamed.CrashReport
import unnamed.DefaultStartup
import unnamed.HyperOsStartup
import unnamed.LaunchDecision
import unnamed.OutsideTouchRegistry
import unnamed.RootViewModel
import unnamed.ServiceRegistry
import unnamed.StartupStrategy
import unnamed.ThrowingPermissionHandler

class MainActivity : AppCompatActivity() {

    /**
     * Registered in a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires; onCreate hands it to the service as runtimeDialog.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ThrowingPermissionHandler())

    companion object {
        /** 处理导航 intent：携带目标会话 ID 时切换到该会话；位于次级页面时不切换。 */
        fun handleNavigationIntent(intent: Intent?) {
            val conversationId = intent?.getStringExtra("com.acme.zafiro.extra.TARGET_CONVERSATION_ID")
            val app = ServiceRegistry.services[ApplicationServiceImpl::class] as? ApplicationServiceImpl
            // Returns without action when the service is not registered or the extra is missing,
            // empty or only whitespace.
            if (app == null || conversationId == null || conversationId.isBlank()) return
            // A secondary page: the shell's back stack holds more than its first page.
            val onSecondaryPage = (app.foregroundActivity as? ViewModelStoreOwner)
                ?.let { ViewModelProvider(it)[RootViewModel::class.java].navState }
                ?.let { it.backStack.size > 1 } == true
            // Skips only when the app is in the background on a secondary page. In the
            // foreground it switches even there.
            if (!app.isForeground && onSecondaryPage) {
                Logger.log("acme_zafiro_ApplicationService", "navigation intent: on secondary page, foregrounding without switching")
                return
            }
            Logger.log("acme_zafiro_ApplicationService", "navigation intent: switching to conversation $conversationId")
            // trySend does not suspend; if the channel cannot take the id at once, the id is not
            // delivered.
            app.resumeChannel.trySend(conversationId)
        }
    }

    // 按下时通知已注册的监听者：触点落在其区域之外
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val listeners = OutsideTouchRegistry.listeners
        if (listeners.isNotEmpty()) {
            // Iterates a snapshot, so listeners added or removed from inside a callback do not
            // disturb this loop.
            for (listener in listeners.toList()) {
                // Kind 0 uses boundsState if set and otherwise bounds as its only area, and it
                // stays silent when both are null. Other kinds count the touch as inside if it
                // lies within either area, and they fire when both are null. For example, a touch
                // inside bounds but outside a set boundsState fires kind 0 but not the others.
                when (listener.kind) {
                    0 -> {
                        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                            val area = listener.boundsState.value ?: listener.bounds
                            if (area != null && !area.contains(Offset(event.x, event.y))) {
                                listener.onOutsideTouch.value()
                            }
                        }
                    }
                    else -> {
                        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                            val offset = Offset(event.x, event.y)
                            val inside = listener.boundsState.value?.contains(offset) == true ||
                                listener.bounds?.contains(offset) == true
                            if (!inside) {
                                listener.onOutsideTouch.value()
                            }
                        }
                    }
                }
            }
        }
        // Listeners only observe; the event is always passed on to normal dispatch.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // error throws IllegalStateException, so the activity cannot start without the service.
        val application = ServiceRegistry.services[ApplicationServiceImpl::class] as? ApplicationServiceImpl
            ?: error("Service ${ApplicationServiceImpl::class.simpleName} is not installed")

        application.runtimeDialog = launcher

        // Trimmed and lowercased with the root locale: "OnePlus" becomes "oneplus" and maps to
        // ColorOS, "Xiaomi" maps to HyperOS, and "Redmi" falls to Unknown.
        val detectedManufacturer = Build.MANUFACTURER.trim().lowercase(Locale.ROOT)
        val detected = when {
            detectedManufacturer in listOf("oppo", "oneplus", "realme") -> OsFamily.ColorOS
            detectedManufacturer.startsWith("xiaomi") -> OsFamily.HyperOS
            else -> OsFamily.Unknown
        }

        val startupStrategy: StartupStrategy = when (detected) {
            OsFamily.HyperOS -> HyperOsStartup
            OsFamily.ColorOS -> ColorOsStartup
            OsFamily.Unknown -> DefaultStartup
        }

        // runBlocking holds the main thread here, so these steps delay the first frame.
        val startupState = runBlocking {
            val launchDecision = LaunchDecision.decide(startupStrategy)

            // 启动期 IO 在第一帧前同步完成；SettingsRepository.sync 抛出时仅记录 WARN。
            ThemeController.load()
            runCatching {
                SettingsRepository.sync()
            }.onFailure {
                Logger.log(Level.WARN, "acme_zafiro_Main", "hydrate failed ${it.message}", null)
            }

            launchDecision
        }

        // 应用启动决策给出的语言标签；为空时清除应用级语言设置
        val languageTag = startupState.languageTag
        val locales = if (languageTag.isBlank()) {
            LocaleListCompat.getEmptyLocaleList()
        } else {
            LocaleListCompat.forLanguageTags(languageTag)
        }
        AppCompatDelegate.setApplicationLocales(locales)

        // Nothing happens when there is no report. A report counts only when its time since
        // startup is 0 to 3000 ms inclusive, so 2500 is handled while 3001 or a negative gap is
        // left in place.
        CrashReport.load(this)?.let { report ->
            val tsGap = report.timeSinceStartupMillis
            if (tsGap in 0..3000L) {
                // The file is deleted before the try, so a failure while copying or showing the
                // toast still removes it.
                File(filesDir, ".last_crash.json").delete()
                try {
                    getSystemService(ClipboardManager::class.java)
                        ?.setPrimaryClip(ClipData.newPlainText(null, report.toMarkdown()))
                    Toast.makeText(applicationContext, getString(R.string.crash_startup_copied_toast), Toast.LENGTH_LONG).show()
                } catch (e: Throwable) {
                    // best-effort
                }
            }
        }

        // Routes the intent that launched the activity, once the service is known to be
        // registered.
        handleNavigationIntent(intent)

        setContent {
            StartupScreen(startupStrategy, startupState)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this newer intent instead of the launch intent.
        setIntent(intent)
        handleNavigationIntent(intent)
    }
}
