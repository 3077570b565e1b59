/*
 * Sets up the application when the main process starts. It installs a crash handler, stops early
 * in any other process, and then fills shared singletons and registers services in ServiceRegistry
 * so later lookups find them. Repositories and the conversation store get their context first, and
 * the runtime bridge completes RuntimeEnvironment.ready. Agent, permission, accessibility, file,
 * notification, floating-ball, MCP and telemetry services are then registered in turn. Last,
 * appScope runs background work: settings setup and sync, launch recording, refreshes, Python
 * preparation, and collectors that tie two feature flags to permissions and keep the MCP server in
 * step with its settings.
 */
package com.elsalix.zafiro.app

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import com.elsalix.logging.Logger
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.color.DynamicColors
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.conversation.ConversationFormatter
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.notification.TurnNotificationManager
import com.elsalix.zafiro.app.wakelock.WakeLockHelper
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import com.elsalix.zafiro.business.files.FilesServiceImpl
import com.elsalix.zafiro.business.notification.NotificationService
import com.elsalix.zafiro.business.notification.NotificationServiceImpl
import android.os.Build
import com.elsalix.zafiro.business.permission.Channel
import com.elsalix.zafiro.business.permission.JumpSettingsHandler
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.permission.RootShellHandler
import com.elsalix.zafiro.business.permission.ShizukuHandler
import com.elsalix.zafiro.business.remote.TelemetryImpl
import com.elsalix.zafiro.chat.agentic.python.PyRuntime
import com.elsalix.zafiro.mcp.service.McpServer
import com.elsalix.zafiro.mod.feat.ZafiroAccessibilityService
import com.elsalix.zafiro.repo.ApiRepository
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.repo.UpdateCheckHolder
import com.elsalix.zafiro.repo.XRepoRuntimeGateway
import com.elsalix.zafiro.repo.record
import com.elsalix.zafiro.settings.RuntimeEnvironment
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AccessibilityController
import unnamed.AgentControl
import unnamed.AppContextHolder
import unnamed.CrashExceptionHandler
import unnamed.FeatureFlagCollector
import unnamed.FeatureSwitch
import unnamed.FloatingBallService
import unnamed.McpConfig
import unnamed.RuntimeBridge
import unnamed.RuntimeHost
import unnamed.ServiceRegistry
import unnamed.openConversationStorage

class App : Application() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings, and this scope
     * is never cancelled in this class.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        // Set before the process check, so secondary processes get the crash handler too.
        Thread.setDefaultUncaughtExceptionHandler(CrashExceptionHandler(this))

        // Initialize only in the main process
        var processName = runCatching {
            // cmdline holds the arguments separated by NUL bytes, and the loop keeps only the
            // first one, the process name; for example "pkg:remote\0..." gives "pkg:remote". A
            // read failure or an empty name becomes null.
            val bytes = File("/proc/self/cmdline").readBytes()
            val nameBytes = ArrayList<Byte>()
            for (b in bytes) {
                if (b == 0.toByte()) {
                    break
                }
                nameBytes.add(b)
            }
            nameBytes.toByteArray().decodeToString()
        }.getOrNull()?.takeIf { it.isNotEmpty() }
        if (processName == null) {
            // Fallback: getMyMemoryState fills the info for the calling process, and an empty name
            // is again treated as null.
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            processName = info.processName?.takeIf { it.isNotEmpty() }
        }
        // An unknown name lets setup continue, but a name such as "pkg:remote" differs from
        // packageName, so that process registers none of the services below.
        if (processName != null && processName != packageName) {
            return
        }

        // Releases any code waiting on the holder for the application context.
        AppContextHolder.holder.value.complete(applicationContext)

        //Repositories

        val repoContext = applicationContext
        val defaults = ApiRepository(9, SettingsRepository)
        // Only the first setup assigns these fields, and context and defaults are set together so
        // they stay paired.
        if (SettingsRepository.context == null) {
            SettingsRepository.context = repoContext.applicationContext ?: repoContext
            SettingsRepository.defaults = defaults
        }

        val conversationContext = applicationContext
        // Double-checked locking: the outer check skips the lock once storage exists, and the
        // inner check stops two racing threads from opening storage twice.
        if (ConversationStore.storage == null) {
            synchronized(ConversationStore) {
                if (ConversationStore.storage == null) {
                    ConversationStore.storage = openConversationStorage(conversationContext.applicationContext)
                    // Keep the previous titles when the resources cannot be read
                    ConversationStore.forkTitle = runCatching {
                        conversationContext.getString(R.string.conversation_fork_title)
                    }.getOrDefault(ConversationStore.forkTitle)
                    ConversationStore.rewindTitle = runCatching {
                        conversationContext.getString(R.string.conversation_rewind_title)
                    }.getOrDefault(ConversationStore.rewindTitle)
                }
            }
        }

        val runtimeConfig = RuntimeBridge(XRepoRuntimeGateway(), RuntimeHost())
        RuntimeEnvironment.config = runtimeConfig
        // The guard avoids completing ready a second time, while config above is reassigned on
        // every run.
        if (!RuntimeEnvironment.ready.isCompleted) {
            RuntimeEnvironment.ready.complete(runtimeConfig)
        }

        val conversationFormatter = ConversationFormatter()
        ServiceRegistry.register(ConversationService::class, conversationFormatter)

        //Agent

        val agentManager = AgentManagerImpl()
        ServiceRegistry.register(AgentManagerImpl::class, agentManager)
        // The same manager instance is reachable under its own class and, through
        // coordinatedControl, under AgentControl.
        ServiceRegistry.register(AgentControl::class, agentManager.coordinatedControl)

        //Services

        ApplicationServiceImpl(this).let {
            // Lifecycle callbacks are hooked up before the service is published in the registry.
            registerActivityLifecycleCallbacks(it.lifecycleCallbacks)
            ServiceRegistry.register(ApplicationServiceImpl::class, it)
            val component = ComponentName(this, ZafiroAccessibilityService::class.java)
            // Each permission channel gets its own handler, and all of them target the same
            // accessibility service component.
            val handlers = mapOf(
                Channel.JUMP_SETTINGS to JumpSettingsHandler(this, it, component),
                Channel.ROOT_SHELL to RootShellHandler(this, component),
                Channel.SHIZUKU to ShizukuHandler(this, component),
            )
            ServiceRegistry.register(PermissionService::class, PermissionService(Build.VERSION.SDK_INT, handlers))
        }

        val accessibilityController =
            AccessibilityController(ComponentName(this, ZafiroAccessibilityService::class.java))
        ServiceRegistry.register(AccessibilityController::class, accessibilityController)
        ServiceRegistry.register(FilesServiceImpl::class, FilesServiceImpl())
        ServiceRegistry.register(NotificationService::class, NotificationServiceImpl(this))
        ServiceRegistry.register(FloatingBallService::class, FloatingBallService(this))

        //Other

        val mcpServer = McpServer { SettingsRepository.mcpConfig.get() }
        ServiceRegistry.register(McpServer::class, mcpServer)
        // Telemetry gets a handler that logs failed jobs and three lambdas, each of which runs a
        // fresh probe or loader; it is started before it is registered.
        TelemetryImpl(
            this,
            CoroutineExceptionHandler { _, t -> Logger.e("acme_zafiro_Telemetry", "telemetry job failed", t) },
            { TelemetryProbe().run() },
            { SettingsLoader().run() },
            { HealthProbe().run() },
        ).also {
            it.start()
            ServiceRegistry.register(TelemetryImpl::class, it)
        }

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        DynamicColors.applyToActivitiesIfAvailable(this)

        // Each startup task runs in its own coroutine, so under the SupervisorJob one failure does
        // not cancel the others.
        appScope.launch {
            UpdateCheckHolder.runOnce("1.10.1")
        }
        appScope.launch {
            SettingsRepository.initialize()
        }
        appScope.launch {
            // The launch is recorded with the current wall-clock time in milliseconds.
            SettingsRepository.launchTimes.record(System.currentTimeMillis())
        }
        appScope.launch {
            // The current time is passed so the refresh can judge staleness against it.
            SettingsRepository.cloudFactsApi.refreshOpenRouterIfStale(System.currentTimeMillis())
        }
        appScope.launch {
            SettingsRepository.sync()
        }
        appScope.launch {
            PyRuntime.prepare()
        }

        // Floating ball flag, tied to the overlay permission
        val floatingBallFlag = SettingsRepository.floatingBallEnabled.flow
        // The collector gets the permission, a callback that writes false back to the setting, and
        // this switch.
        val floatingBallSwitch = FeatureSwitch(this, 0)
        appScope.launch {
            floatingBallFlag.collect(
                FeatureFlagCollector(
                    Permission.OVERLAY,
                    { SettingsRepository.floatingBallEnabled.set(false) },
                    floatingBallSwitch
                )
            )
        }

        // Resident notification flag, tied to the notification permission
        val residentNotificationFlag = SettingsRepository.residentNotificationEnabled.flow
        val residentNotificationSwitch = FeatureSwitch(this, 1)
        appScope.launch {
            residentNotificationFlag.collect(
                FeatureFlagCollector(
                    Permission.NOTIFICATION,
                    { SettingsRepository.residentNotificationEnabled.set(false) },
                    residentNotificationSwitch
                )
            )
        }

        appScope.launch {
            // A missing server throws here and ends only this coroutine; since appScope has no
            // handler, the error reaches the uncaught exception handler set at the start.
            val server = ServiceRegistry.services[McpServer::class] as? McpServer
                ?: error("Service ${McpServer::class.simpleName} is not installed")
            val config = SettingsRepository.mcpConfig.get()
            if (config.enabled) {
                server.start()
            }
            // The ref holds the last config seen so the collect lambda can update it between
            // emissions.
            val lastConfig = Ref.ObjectRef<McpConfig>()
            lastConfig.element = config
            // If the flow's first value repeats the config read above, the comparison skips it and
            // the server is not started twice. For example, enabled at launch calls start, the
            // same config again does nothing, and a disabled one calls stop.
            SettingsRepository.mcpConfig.serviceStateFlow.collect { v ->
                // Start or stop runs only when the state differs from the last one seen.
                if (v != lastConfig.element) {
                    lastConfig.element = v
                    if (v.enabled) server.start() else server.stop()
                }
            }
        }

        // The wake lock helper shares appScope, so its coroutines live as long as the other
        // startup work.
        WakeLockHelper.start(this, appScope)
        // The app reference is handed over last, after every service above is registered.
        TurnNotificationManager.app = this
    }
}
