package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.elsalix.zafiro.app.overlay.collectFloatingBallStatus
import com.elsalix.zafiro.remoteview.floatingball.FloatingBallContent
import com.elsalix.zafiro.remoteview.floatingball.FloatingBallState
import com.elsalix.zafiro.remoteview.floatingball.floatingBall
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The floating ball: a window over other apps showing the ball at the edge its view model's state
 * docks it to, at the opacity of its setting, sunk past the edge by its submerged offset while collapsed, following
 * the main agent's status; a tap expands it into its card (status text, open in app, allow / stop / ready, deny /
 * minimize; the agent's approvals wait there for an answer), and so does the view model's request to open it. [show] and [hide] may
 * be called from any thread, the window is handled on the main thread.
 */
class FloatingBallService(private val context: Context) : LifecycleOwner, SavedStateRegistryOwner {
    val viewModel = FloatingBallViewModel()
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val handler = Handler(Looper.getMainLooper())
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedState = SavedStateRegistryController.create(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = savedState.savedStateRegistry

    val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        // The collapsed ball may sink past the screen's edge by its submerged offset.
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        PixelFormat.TRANSLUCENT,
    )
    var view: ComposeView? = null
        private set
    private var scope: CoroutineScope? = null
    private var submergedPx = 0

    init {
        handler.post {
            savedState.performRestore(null)
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

    fun show() {
        handler.post {
            if (view != null) return@post
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            val ball = ComposeView(context).apply {
                setViewTreeLifecycleOwner(this@FloatingBallService)
                setViewTreeSavedStateRegistryOwner(this@FloatingBallService)
                setContent {
                    val state by viewModel.stateFlow.collectAsState()
                    val ui = state as FloatingBallUiState
                    val expanded = ui.ballState == FloatingBallState.Expanded
                    // Expanded, the ball morphs into its card, which stays until its collapse has run.
                    var card by remember { mutableStateOf(false) }
                    if (expanded) card = true
                    if (card) {
                        FloatingBallContent.renderMorphCard(
                            ui.ballState, ui.dockSide, Modifier, ui.statusText, ui.pendingEvent, ui.pendingEvent != null, ui.working,
                            { viewModel.sendIntent(ExpandIntent) }, { viewModel.sendIntent(CollapseIntent(true)) }, ::openApp,
                            { agent()?.stop() }, { viewModel.sendIntent(AllowIntent) }, { viewModel.sendIntent(DenyIntent) }, ::openApp,
                            { card = false }, { _: Any? -> }, currentComposer, 0,
                        )
                    } else {
                        floatingBall(onAction = { viewModel.sendIntent(if (expanded) CollapseIntent(true) else ExpandIntent) })
                    }
                }
            }
            place(viewModel.currentState as FloatingBallUiState)
            windowManager.addView(ball, params)
            view = ball
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
                it.launch { viewModel.stateFlow.collect { state -> applyState(state as FloatingBallUiState) } }
                // Asked to open (auto-expand on a new outcome or a pending approval, or a request): the ball expands.
                it.launch { viewModel.intentFlow.collect { effect -> if (effect == OpenEffect) viewModel.sendIntent(ExpandIntent) } }
                // The ball follows the main agent's status (a new outcome may open it) and answers its approvals.
                it.launch { collectFloatingBallStatus(agent(), viewModel, context) }
                agent()?.let { control ->
                    control.addListener(approvals)
                    it.coroutineContext[Job]?.invokeOnCompletion { control.removeListener(approvals) }
                }
                it.launch {
                    SettingsRepository.floatingBallSubmergedOffsetDp.flow.collect { dp ->
                        submergedPx = (dp * context.resources.displayMetrics.density).roundToInt()
                        applyState(viewModel.currentState as FloatingBallUiState)
                    }
                }
                it.launch {
                    SettingsRepository.floatingBallOpacityPercent.flow.collect { percent -> viewModel.sendIntent(AlphaIntent(percent / 100f)) }
                }
            }
        }
    }

    fun hide() {
        handler.post {
            scope?.cancel()
            scope = null
            val ball = view ?: return@post
            view = null
            windowManager.removeViewImmediate(ball)
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

    private fun agent() = ServiceRegistry.services[AgentControl::class] as? AgentControl

    /** An approval the agent asks for shows on the card (as the tool's execution) until Allow or Deny answers it. */
    private val approvals = SuspendHandler { request ->
        coroutineScope {
            val decision = async(start = CoroutineStart.UNDISPATCHED) {
                viewModel.intentFlow.filterIsInstance<ApprovalDecisionEffect>().first().decision
            }
            // No matched pattern comes with the request, so the card titles it by the tool.
            val rule = request.ruleName ?: ""
            viewModel.sendIntent(PendingEventIntent(ToolExecution(request.toolName, request.arguments, rule, "")))
            try {
                decision.await()
            } finally {
                if (!decision.isCompleted) viewModel.sendIntent(PendingEventIntent(null))
            }
        }
    }

    /** Opens the app on its conversation, the card collapsed. */
    private fun openApp() {
        viewModel.sendIntent(CollapseIntent(true))
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    private fun place(state: FloatingBallUiState) {
        params.gravity = Gravity.CENTER_VERTICAL or if (state.dockSide.isRight()) Gravity.END else Gravity.START
        params.alpha = state.alpha
        params.x = if (state.ballState == FloatingBallState.Collapsed) -submergedPx else 0
    }

    private fun applyState(state: FloatingBallUiState) {
        val ball = view ?: return
        place(state)
        windowManager.updateViewLayout(ball, params)
    }
}
