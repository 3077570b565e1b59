package com.elsalix.zafiro.app.wakelock

import android.app.Activity
import android.app.Application
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import com.elsalix.zafiro.api.model.ApprovalDecision
import com.elsalix.zafiro.api.model.TurnOutcome
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.mcp.service.McpServer
import com.elsalix.zafiro.repo.SettingsRepository
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPowerManager
import unnamed.AgentControl
import unnamed.ApprovalData
import unnamed.FinishedState
import unnamed.McpConfig
import unnamed.ScreenState
import unnamed.ServiceRegistry
import unnamed.StreamingState
import unnamed.SuspendHandler

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WakeLockHelperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val port = ServerSocket(0).use { it.localPort }
    private val server = McpServer { McpConfig(enabled = true, port = port) }

    // The agent's control, reduced to the status the wake lock follows.
    private val status = MutableStateFlow<ScreenState>(FinishedState(null, null))
    private val control = object : AgentControl {
        override val status = this@WakeLockHelperTest.status
        override fun addListener(listener: SuspendHandler) {}
        override fun removeListener(listener: SuspendHandler) {}
        override suspend fun decideApproval(request: ApprovalData) = ApprovalDecision.Abstain
        override fun stop() {}
    }

    @After
    fun tearDown() = runBlocking {
        server.stop()
        scope.cancel()
    }

    private fun held() = ShadowPowerManager.getLatestWakeLock()?.isHeld == true

    private suspend fun until(check: () -> Boolean) = withTimeout(5_000) { while (!check()) delay(10) }

    @Test
    fun partialWakeLockWhileTheAgentRunsOrTheMcpServerServes() = runBlocking {
        // As App wires it.
        SettingsRepository.context = app
        ServiceRegistry.register(AgentControl::class, control)
        ServiceRegistry.register(AgentManagerImpl::class, AgentManagerImpl())
        ServiceRegistry.register(McpServer::class, server)
        WakeLockHelper.start(app, scope)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val keepScreenOn = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }

        status.value = StreamingState(null)
        until { held() }
        until { ShadowLooper.idleMainLooper(); keepScreenOn() }

        status.value = FinishedState(TurnOutcome.Completed, null)
        until { !held() }
        until { ShadowLooper.idleMainLooper(); !keepScreenOn() }

        // The MCP server alone holds the CPU, not the screen.
        server.start()
        until { held() }
        ShadowLooper.idleMainLooper()
        assertTrue(!keepScreenOn())
        server.stop()
        until { !held() }
    }
}
