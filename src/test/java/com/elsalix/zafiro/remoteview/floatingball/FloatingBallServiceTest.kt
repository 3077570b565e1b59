package com.elsalix.zafiro.remoteview.floatingball

import android.app.Application
import android.os.Looper
import android.view.Gravity
import androidx.test.core.app.ApplicationProvider
import com.elsalix.zafiro.business.permission.Channel
import com.elsalix.zafiro.business.permission.Permission
import com.elsalix.zafiro.business.permission.PermissionService
import com.elsalix.zafiro.business.permission.PermissionState
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.math.roundToInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.elsalix.zafiro.api.model.ApprovalDecision
import com.elsalix.zafiro.api.model.TurnOutcome
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.async
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.elsalix.zafiro.api.model.ApprovalDecision as Decision
import unnamed.AgentControl
import unnamed.ApprovalData
import unnamed.FinishedState
import unnamed.ScreenState
import unnamed.StreamingState
import unnamed.SuspendHandler
import unnamed.CollapseIntent
import unnamed.CollapsedEffect
import unnamed.UpdateDockSide
import unnamed.FeatureFlagCollector
import unnamed.FeatureSwitch
import unnamed.FloatingBallService
import unnamed.FloatingBallUiState
import unnamed.PermissionChecker
import unnamed.RequestOpenIntent
import unnamed.ServiceRegistry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FloatingBallServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val ball: FloatingBallService
    private val agentStatus = MutableStateFlow<ScreenState>(FinishedState(null, null))
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<SuspendHandler>()
    @Volatile private var stops = 0

    init {
        SettingsRepository.context = app
        val overlay = object : PermissionChecker {
            override fun getState(permission: Permission) = PermissionState.GRANTED
            override suspend fun request(permission: Permission) = PermissionState.GRANTED
            override val requestCode = 0
        }
        ServiceRegistry.register(PermissionService::class, PermissionService(35, mapOf(Channel.JUMP_SETTINGS to overlay), listOf(Channel.JUMP_SETTINGS)))
        ServiceRegistry.register(AgentControl::class, object : AgentControl {
            override val status = agentStatus
            override fun addListener(listener: SuspendHandler) { listeners.add(listener) }
            override fun removeListener(listener: SuspendHandler) { listeners.remove(listener) }
            override suspend fun decideApproval(request: ApprovalData) = ApprovalDecision.Abstain
            override fun stop() { stops++ }
        })
        ball = FloatingBallService(app)
        ServiceRegistry.register(FloatingBallService::class, ball)
        // As App wires it: the setting collected into the floating ball's switch.
        val setting = SettingsRepository.floatingBallEnabled
        scope.launch { setting.flow.collect(FeatureFlagCollector(Permission.OVERLAY, { setting.set(false) }, FeatureSwitch(app, 0))) }
    }

    @After
    fun stop() = scope.cancel()

    private suspend fun until(check: () -> Boolean) = withTimeout(5_000) {
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) break
            delay(10)
        }
    }

    private fun state() = ball.viewModel.currentState as FloatingBallUiState

    @Test
    fun theBallWindowFollowsItsSetting() = runBlocking {
        SettingsRepository.floatingBallOpacityPercent.set(40)
        SettingsRepository.floatingBallEnabled.set(true)
        until { ball.view?.isAttachedToWindow == true }
        until { ball.params.alpha == 0.4f }

        // the collapsed ball sinks past the edge by its submerged offset, the expanded one does not
        SettingsRepository.floatingBallSubmergedOffsetDp.set(12)
        val px = (12 * app.resources.displayMetrics.density).roundToInt()
        until { ball.params.x == -px }
        ball.viewModel.sendIntent(RequestOpenIntent)
        until { ball.params.x == 0 }

        SettingsRepository.floatingBallEnabled.set(false)
        until { ball.view == null }
    }

    @Test
    fun expandsCollapsesAndDocksToTheStatesEdge() = runBlocking {
        SettingsRepository.floatingBallEnabled.set(true)
        until { ball.view?.isAttachedToWindow == true }
        assertEquals(Gravity.END, ball.params.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)

        // a request to open expands the shown ball
        ball.viewModel.sendIntent(RequestOpenIntent)
        until { state().ballState == FloatingBallState.Expanded }
        ball.viewModel.sendIntent(UpdateDockSide(DockSide.Left))
        until { ball.params.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.START }

        val effects = ArrayList<Any?>()
        val collecting = scope.launch { ball.viewModel.intentFlow.collect { effects.add(it) } }
        delay(100)
        ball.viewModel.sendIntent(CollapseIntent(true))
        until { state().ballState == FloatingBallState.Collapsed && effects.isNotEmpty() }
        assertEquals(listOf(CollapsedEffect(true)), effects)
        collecting.cancel()
    }

    @Test
    fun followsTheAgentsStatusAndOpensOnANewOutcome() = runBlocking {
        SettingsRepository.floatingBallAutoExpand.set(true)
        SettingsRepository.floatingBallEnabled.set(true)
        until { ball.view?.isAttachedToWindow == true }

        agentStatus.value = StreamingState("Reading the page")
        until { state().working && state().statusText == "Reading the page" }
        assertEquals(FloatingBallState.Collapsed, state().ballState)

        agentStatus.value = FinishedState(TurnOutcome.Completed, "Done")
        until { state().ballState == FloatingBallState.Expanded }
        assertEquals(TurnOutcome.Completed, state().lastOutcome)
        assertEquals(false, state().working)
    }

    /** The button on the shown card whose content description is [label]. */
    private fun button(label: String): SemanticsNode? {
        val root = (ball.view?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode ?: return null
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        return find(root)
    }

    @Test
    fun theCardShowsTheAgentsApprovalAndAllowAnswersIt() = runBlocking {
        SettingsRepository.floatingBallEnabled.set(true)
        until { ball.view?.isAttachedToWindow == true && listeners.isNotEmpty() }

        val answer = scope.async { listeners.single().handle(ApprovalData("c1", "shell", "ls", "confirm shell")) }
        until { state().ballState == FloatingBallState.Expanded && button("Allow") != null }
        assertEquals("shell", (state().pendingEvent as unnamed.ToolExecution).toolName)
        button("Allow")!!.config[SemanticsActions.OnClick].action!!.invoke()
        until { answer.isCompleted }
        assertEquals(Decision.Allow, answer.await())
        assertEquals(null, state().pendingEvent)
    }

    /** A finger's tap at the middle of [node], dispatched to the ball's window as the system hands it touches. */
    private fun tap(node: SemanticsNode) {
        val view = ball.view!!
        val center = node.boundsInWindow.center
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, center.x, center.y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun bothAnswersLieInsideTheBallsWindowAndATapOnDenyAnswers() = runBlocking {
        SettingsRepository.floatingBallEnabled.set(true)
        until { ball.view?.isAttachedToWindow == true && listeners.isNotEmpty() }

        val answer = scope.async { listeners.single().handle(ApprovalData("c2", "shell", "rm x", "confirm shell")) }
        until { state().ballState == FloatingBallState.Expanded && button("Deny") != null }
        // The card's morph runs on the frame clock: the buttons take taps once it has opened.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The window wraps the card: each answer shows whole within the view's size, where the window takes touches.
        val view = ball.view!!
        for (label in listOf("Allow", "Deny")) {
            val bounds = button(label)!!.boundsInWindow
            assertEquals(label, true, bounds.width > 0f && bounds.height > 0f && bounds.left >= 0f && bounds.top >= 0f && bounds.right <= view.width && bounds.bottom <= view.height)
        }
        tap(button("Deny")!!)
        until { answer.isCompleted }
        assertEquals(Decision.Deny, answer.await())
    }

    @Test
    fun whileTheAgentWorksTheCardsMiddleButtonStopsIt() = runBlocking {
        SettingsRepository.floatingBallEnabled.set(true)
        until { ball.view?.isAttachedToWindow == true }
        agentStatus.value = StreamingState("Writing")
        until { state().working }
        ball.viewModel.sendIntent(RequestOpenIntent)
        until { button("Stop") != null }
        button("Stop")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, stops)
    }
}
