package com.elsalix.zafiro.app.start

import com.elsalix.zafiro.app.App
import com.elsalix.zafiro.app.conversation.ConversationFormatter
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.business.application.ApplicationServiceImpl
import com.elsalix.zafiro.business.files.FilesServiceImpl
import com.elsalix.zafiro.business.notification.NotificationService
import com.elsalix.zafiro.business.notification.NotificationServiceImpl
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.remote.TelemetryImpl
import com.elsalix.zafiro.mcp.service.McpServer
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.settings.RuntimeEnvironment
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPowerManager
import unnamed.AccessibilityController
import unnamed.AgentControl
import unnamed.AppContextHolder
import unnamed.CrashExceptionHandler
import unnamed.FloatingBallService
import unnamed.McpIdleState
import unnamed.McpRunningState
import unnamed.ServiceRegistry

/** App.onCreate as the launcher runs it, in the main process (run by the app-process execution). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : StartTest() {
    @Test
    fun onCreateRegistersTheRealServicesAndFollowsTheMcpConfig(): Unit = runBlocking {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as App
        assertSame(app, AppContextHolder.holder.value.await())
        assertNotNull(RuntimeEnvironment.config)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashExceptionHandler)
        val expected = mapOf(
            ConversationService::class to ConversationFormatter::class,
            AgentManagerImpl::class to AgentManagerImpl::class,
            ApplicationServiceImpl::class to ApplicationServiceImpl::class,
            AccessibilityController::class to AccessibilityController::class,
            FilesServiceImpl::class to FilesServiceImpl::class,
            NotificationService::class to NotificationServiceImpl::class,
            McpServer::class to McpServer::class,
            TelemetryImpl::class to TelemetryImpl::class,
            PermissionService::class to PermissionService::class,
            FloatingBallService::class to FloatingBallService::class,
        )
        for ((key, type) in expected) assertEquals(key.simpleName, type, ServiceRegistry.services[key]?.let { it::class })
        val agents = ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl
        assertSame(agents.coordinatedControl, ServiceRegistry.services[AgentControl::class])

        // Enabling the app's MCP server in the settings starts it on loopback; disabling stops it.
        val port = ServerSocket(0).use { it.localPort }
        SettingsRepository.mcpConfig.update { it.copy(enabled = true, port = port, keepScreenOn = true) }
        val server = ServiceRegistry.services[McpServer::class] as McpServer
        withTimeout(15_000) { server.statusFlow.first { it == McpRunningState } }
        Socket("127.0.0.1", port).close()
        // Serving keeps the CPU awake (App's wake-lock job).
        withTimeout(15_000) { while (ShadowPowerManager.getLatestWakeLock()?.isHeld != true) delay(20) }
        SettingsRepository.mcpConfig.update { it.copy(enabled = false) }
        withTimeout(15_000) { server.statusFlow.first { it == McpIdleState } }
    }
}
