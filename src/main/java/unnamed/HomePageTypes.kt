package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** What the home page's effects tell the chat view model (HomeChatViewModel.handleIntent). */
sealed interface HomeIntent

/** The keyboard is up over the input: the agent warms up for the message being typed. */
data object EnableIntent : HomeIntent

/** The list has shown conversation [query] where it should (its end, or the selected turn): the selection is done. */
data class ScrollIntent(@JvmField val query: String) : HomeIntent

/** Opens the stored conversation [query] (a notification's or the history's). */
data class QueryIntent(@JvmField val query: String) : HomeIntent

/** The page starts or is pulled to refresh: the selection and the picked action go. */
data object ResetIntent : HomeIntent

/** The user chose turn [turnId] on the list: it is the selected one. */
data class SelectTurnIntent(@JvmField val turnId: String) : HomeIntent

/** The user let turn [turnId] go. */
data class DeselectTurnIntent(@JvmField val turnId: String) : HomeIntent

/** Where the list goes on its next scroll: the row at [index]; [animateThread] says whether it then follows new content. */
data class ScrollTarget(@JvmField val index: Int, @JvmField val animateThread: Boolean)

/** Is told when a retried task has succeeded (the keyboard shows once the input holds the focus). */
fun interface RetryTarget {
    fun onRetrySucceeded()
}

/** A task that may fail until the page is laid out; [attempt] throws while it cannot be done yet. */
fun interface RetryTask {
    fun run()

    companion object {
        fun attempt(task: RetryTask) = task.run()
    }
}

/** The input field's focus: HomeChatContent attaches [focusRequester] to the field; the page's start focuses it. */
class InputFocusHandle : RetryTask {
    @JvmField val focusRequester = FocusRequester()

    // Fails until the field is attached to the requester and takes the focus.
    override fun run() = check(focusRequester.requestFocus()) { "the input field took no focus" }
}

/** The view model's start, run while the page collects [source]. */
class StartupFlow(@JvmField val source: Flow<StartupStep>)

/** The start's steps as the page collects them: it needs nothing from them, collecting runs the start. */
enum class StartupStep : FlowCollector<StartupStep> {
    INIT;

    override suspend fun emit(value: StartupStep) = Unit
}

/**
 * The home page's overlay, kept across configuration changes (HomeOverlay draws it): [progress] shows over the
 * page while a conversation opens.
 */
data class OverlayState(@JvmField val progress: Boolean = true)
