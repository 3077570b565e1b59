/*
 * Holds one partial wake lock that is not reference counted and drives it from live app state.
 * start must run first: it creates the lock, registers activity tracking and launches a job. That
 * job renews the lock every half timeout and combines the keep-screen-on setting, the main agent
 * status, the sub-agent map and the MCP state into a set of WakeDemand values, which it passes to
 * WakeLockCollector. The mutex serializes acquire, release and renew, and their failures are only
 * logged. Before start, wakeLock is null, so every lock call does nothing.
 */
package com.elsalix.zafiro.app.wakelock

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.PowerManager
import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.mcp.service.McpServer
import com.elsalix.zafiro.repo.SettingsRepository
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ActivityTrackerCallbacks
import unnamed.AgentControl
import unnamed.McpIdleState
import unnamed.McpRunningState
import unnamed.McpServerState
import unnamed.MiscUtils
import unnamed.ServiceRegistry

/**
 * 全应用级唤醒锁管理：
 * - CPU 层 `PARTIAL_WAKE_LOCK`：存在任一 [WakeDemand] 时持有。
 * - 屏幕层 `FLAG_KEEP_SCREEN_ON`：存在 [WakeDemand.AgentRunning] 时生效。
 *
 * 内部按 [WakeDemand] 共享——任一需求活跃即获取 CPU 锁。
 */
object WakeLockHelper {

    /**
     * Written by WakeLockCollector and read by the renew loop on other threads, so it is volatile
     * for visibility.
     */
    @Volatile
    var cpuRequested = false

    /**
     * Read by WakeLockCollector to reach a window; null or cleared means no screen flag is
     * applied.
     */
    @Volatile
    var activityRef: WeakReference<Activity>? = null

    /**
     * Keeps each isHeld check and the acquire or release that follows it from interleaving with
     * another lock call.
     */
    private val mutex = Mutex()
    /**
     * Stays null if start never ran or PowerManager was unavailable, and then the lock calls are
     * no-ops.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Mirrors the last AgentRunning decision made by WakeLockCollector.
     */
    internal val screenOnState = MutableStateFlow(false)

    suspend fun acquireCpuWakeLock() {
        runCatching {
            mutex.withLock {
                wakeLock?.let { lock ->
                    if (!lock.isHeld) {
                        Logger.log("devname_zafiro_AgentWakeLockController", "acquiring partial wake lock (timeout=${WAKE_LOCK_TIMEOUT}ms)")
                        // The timeout makes the lock lapse by itself after 15 minutes if renewal
                        // stops.
                        lock.acquire(WAKE_LOCK_TIMEOUT)
                    }
                }
            }
        }.onFailure {
            Logger.log(Level.ERROR, "devname_zafiro_AgentWakeLockController", "failed to acquire wake lock: ${it.message}", null)
        }
    }

    suspend fun releaseCpuWakeLock() {
        runCatching {
            mutex.withLock {
                wakeLock?.let { lock ->
                    if (lock.isHeld) {
                        Logger.log("devname_zafiro_AgentWakeLockController", "releasing partial wake lock")
                        lock.release()
                    }
                }
            }
        }.onFailure {
            Logger.log(Level.ERROR, "devname_zafiro_AgentWakeLockController", "failed to release wake lock: ${it.message}", null)
        }
    }

    /**
     * Re-acquires the lock while CPU demand is active, restarting its timeout.
     */
    private suspend fun renewCpuWakeLock() {
        runCatching {
            mutex.withLock {
                // Because the lock is not reference counted, acquiring it again just restarts the
                // timeout. The cpuRequested check keeps a released lock from being taken again.
                if (cpuRequested) wakeLock?.acquire(WAKE_LOCK_TIMEOUT)
            }
        }.onFailure {
            Logger.log(Level.ERROR, "devname_zafiro_AgentWakeLockController", "failed to renew wake lock: ${it.message}", null)
        }
    }

    internal fun start(app: Application, scope: CoroutineScope) {
        // Prefers the application context when it is an Application, otherwise uses app itself.
        val application = app.applicationContext as? Application ?: app
        val pm = app.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // With reference counting off, one release undoes any number of acquires and renewals.
        wakeLock = pm?.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "zafiro:agent_execution_wakelock"
        )?.apply { setReferenceCounted(false) }

        application.registerActivityLifecycleCallbacks(ActivityTrackerCallbacks())

        // 从服务注册表取依赖 → 响应式汇聚所有唤醒需求 → collect → 锁控制
        job?.cancel()
        // A repeated start cancels the previous job first, so only one renew loop and one
        // collector run. If AgentControl or AgentManagerImpl is missing from the registry, only
        // the renew loop runs.
        job = scope.launch {
            launch {
                while (true) {
                    // 900,000 ms / 2 = 450,000 ms, so a renewal comes well before the 15-minute
                    // timeout can end.
                    delay(WAKE_LOCK_TIMEOUT / 2)
                    renewCpuWakeLock()
                }
            }
            // 先加载一次开关设置，失败时忽略
            runCatching { SettingsRepository.keepScreenOn.get() }

            (ServiceRegistry.services[AgentControl::class] as? AgentControl)?.let { control ->
                (ServiceRegistry.services[AgentManagerImpl::class] as? AgentManagerImpl)?.let { agentMgr ->
                    val mcpServer = ServiceRegistry.services[McpServer::class] as? McpServer
                    (
                        combine(
                            SettingsRepository.keepScreenOn.flow,
                            control.status,           // 主 Agent 状态
                            agentMgr.agentMapFlow,    // 子 Agent 执行状态
                            SettingsRepository.mcpConfig.serviceStateFlow,
                            mcpServer?.statusFlow ?: MutableStateFlow<McpServerState>(McpIdleState)
                        ) { enabled, mainStatus, agentMap, staticConfig, mcpStatus ->
                            buildSet {
                                // An agent counts as active when the main status, or any
                                // sub-agent's current status, passes MiscUtils.isNotSentinel.
                                val hasActiveAgent = MiscUtils.isNotSentinel(mainStatus) ||
                                                     agentMap.any { MiscUtils.isNotSentinel(it.value.status.value) }
                                // The screen demand also needs the user's keep-screen-on setting
                                // to be enabled.
                                if (enabled && hasActiveAgent) add(WakeDemand.AgentRunning)
                                // McpServing needs a registered server, the config's keepScreenOn
                                // flag and a running status. The idle fallback flow never produces
                                // it.
                                if (mcpServer != null && staticConfig.keepScreenOn && mcpStatus is McpRunningState) {
                                    add(WakeDemand.McpServing)
                                }
                            }
                        }
                    ).distinctUntilChanged().collect(WakeLockCollector)
                }
            }
        }
    }

    /**
     * The running job from start, kept so a later start can cancel it.
     */
    private var job: Job? = null
    /**
     * 15 × 60 × 1000 = 900,000 ms, or 15 minutes.
     */
    private const val WAKE_LOCK_TIMEOUT = 15 * 60 * 1000L
}
