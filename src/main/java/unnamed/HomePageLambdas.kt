package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController
import com.elsalix.zafiro.app.notification.TurnNotificationManager
import com.elsalix.zafiro.app.ui.model.home.ActionSource
import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel

/*
 * HomePageContent's callbacks and effect bodies, as the page builds them: each class is one kind of lambda, [case]
 * picks its body. A case the page builds whose body stands in no file, and that nothing the page draws calls,
 * says so when it runs.
 */

private fun unknown(kind: String, case: Int): Nothing =
    throw UnsupportedOperationException("$kind case $case: nothing in the tree says what it does")

/** The page's one-argument callbacks into the chat view model. */
class ViewModelCallbackLambdas(private val viewModel: HomeChatViewModel, private val case: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (case) {
            // The attach button's picked image.
            1 -> viewModel.attachImage(arg.toString())
            // A tap on an image or a file of the draft takes it out.
            2 -> viewModel.removeAttachment(arg!!)
            // A failed turn's retry.
            3 -> viewModel.retry()
            6 -> viewModel.onInputChange(arg as String)
            else -> unknown("ViewModelCallbackLambdas", case)
        }
    }
}

/** The page's two-argument callbacks into the chat view model. */
class ViewModelBiCallbackLambdas(private val viewModel: HomeChatViewModel, private val case: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (case) {
            // A turn (by its position) and the part of it the user picked to act on.
            1 -> viewModel.pickAction(first as Long, second as ActionSource)
            // A tool call part whose output the user opened or closed.
            2 -> viewModel.openOutput(first as String, second as Boolean)
            else -> unknown("ViewModelBiCallbackLambdas", case)
        }
    }
}

/** The page's actions on the chat view model: the pending event's answer and stop. */
class ViewModelActionLambdas(private val viewModel: HomeChatViewModel, private val case: Int) : () -> Unit {
    override fun invoke() {
        when (case) {
            // The tool run's approval dialog, and the consent dialog: allow, or refuse.
            0, 2 -> viewModel.approve()
            1, 3 -> viewModel.deny()
            5 -> viewModel.stop()
            else -> unknown("ViewModelActionLambdas", case)
        }
    }
}

/** The page's actions on its view model's current state holder. */
class ViewModelStateLambdas(private val viewModel: State<HomeChatViewModel>, private val case: Int) : () -> Unit {
    override fun invoke() {
        when (case) {
            // The refresh layer's load: the open conversation comes again from the store.
            22 -> viewModel.value.reload()
            else -> unknown("ViewModelStateLambdas", case)
        }
    }
}

/**
 * The page's reset before a refresh: the list follows new content again, drops the row it was to go to, and the view
 * model lets the selection go.
 */
class ScrollResetLambdas(
    private val autoScroll: ScrollFollowState,
    private val scrollAnchor: MutableState<ScrollTarget?>,
    private val viewModel: State<HomeChatViewModel>,
    private val case: Int,
) : () -> Unit {
    override fun invoke() {
        autoScroll.autoFollow.value = true
        scrollAnchor.value = null
        viewModel.value.handleIntent(ResetIntent)
    }
}

/** A two-argument list callback the page hands HomeChatContent; its body stands in no file. */
class ScrollingMessageBiLambdas(
    private val listState: LazyListState,
    private val viewModel: HomeChatViewModel,
    private val uiState: State<HomeUiState>,
    private val scrollAnchor: MutableState<ScrollTarget?>,
    private val autoScroll: ScrollFollowState,
    private val case: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) = unknown("ScrollingMessageBiLambdas", case)
}

/** A one-argument list callback the page hands HomeChatContent; its body stands in no file. */
class MessageMapLambdas(
    private val viewModel: HomeChatViewModel,
    private val autoScroll: ScrollFollowState,
    private val scrollAnchor: MutableState<ScrollTarget?>,
    private val savedMap: MutableState<String?>,
    private val case: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) = unknown("MessageMapLambdas", case)
}

/**
 * The page's initial values kept across configuration changes: case 10 the conversation the list last went to the
 * end of (none yet), case 11 the overlay's state.
 */
class StateInitLambdas(private val case: Int) : () -> Any {
    override fun invoke(): Any = when (case) {
        10 -> mutableStateOf<String?>(null)
        11 -> mutableStateOf(OverlayState())
        else -> unknown("StateInitLambdas", case)
    }
}

/** Saves the overlay's state (case 22). */
class SaveLambdas(marker: Byte, private val case: Int) : (SaverScope, OverlayState) -> Any? {
    override fun invoke(scope: SaverScope, state: OverlayState): Any? = state.progress
}

/** Restores the overlay's state (case 4). */
class RestoreLambdas(private val case: Int) : (Any) -> OverlayState? {
    override fun invoke(saved: Any): OverlayState? = OverlayState(saved as Boolean)
}

/**
 * The page's mark of the conversation it shows while [enabled] (a finished turn of it posts no notification while
 * the app is in front); it follows the conversation as it changes.
 */
class EnabledEffectLambdas(
    private val enabled: Boolean,
    private val uiState: State<HomeUiState>,
    private val case: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (enabled) TurnNotificationManager.visibleConversationId = uiState.value.sessionId
        return object : DisposableEffectResult {
            override fun dispose() = Unit
        }
    }
}

/** When the page goes, the conversation it showed is no longer the visible one. */
class ViewModelDisposeLambdas(
    private val uiState: State<HomeUiState>,
    private val viewModel: State<HomeChatViewModel>,
    private val case: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() {
                // Cleared only while it still names this conversation: another page's mark is kept.
                if (TurnNotificationManager.visibleConversationId == uiState.value.sessionId) {
                    TurnNotificationManager.visibleConversationId = null
                }
            }
        }
    }
}

/** Keeps the list's overscroll damping distance at the list's height (at least one pixel). */
class ScrollbarSyncAction(
    private val overscroll: LiquidOverscrollController,
    private val listState: LazyListState,
    private val onePx: Int,
    private val uiState: State<HomeUiState>,
) : () -> Unit {
    override fun invoke() {
        overscroll.maxDistance.floatValue = maxOf(listState.layoutInfo.viewportSize.height, onePx).toFloat()
    }
}

/**
 * The input bar's send: the keyboard goes, the list drops the row it was to go to and follows the reply, and the
 * draft is sent.
 */
class SendMessageLambdas(
    private val hideKeyboard: () -> Unit,
    private val viewModel: HomeChatViewModel,
    private val uiState: State<HomeUiState>,
    private val scrollAnchor: MutableState<ScrollTarget?>,
    private val autoScroll: ScrollFollowState,
    private val case: Int,
) : () -> Unit {
    override fun invoke() {
        hideKeyboard()
        scrollAnchor.value = null
        autoScroll.autoFollow.value = true
        viewModel.sendMessage()
    }
}

/** Writes a Boolean into a state (case 7: whether the input holds the focus). */
class BooleanStateLambdas(private val state: MutableState<Boolean>, private val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value as Boolean
    }
}

/** Reads the list (case 0: whether it is scrolling). */
class LazyListLambdas(private val listState: LazyListState, private val case: Int) : () -> Boolean {
    override fun invoke(): Boolean = listState.isScrollInProgress
}

/** Reads a Boolean state (case 6: the list is at its end when it is not away from it). */
class StateReadLambdas(private val state: State<Boolean>, private val case: Int) : () -> Boolean {
    override fun invoke(): Boolean = !state.value
}
