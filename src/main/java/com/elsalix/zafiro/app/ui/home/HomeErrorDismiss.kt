/*
 * Asks the view model to scroll to the open conversation's query when the page is enabled and
 * idle. invoke builds a HomeErrorDismiss from its fields and runs it once, reading both states at
 * that moment.
 */
package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import unnamed.HomeUiState
import unnamed.ScrollIntent
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private class HomeErrorDismiss(
    private val enabled: Boolean,
    private val uiState: State<HomeUiState>,
    private val viewModel: State<HomeChatViewModel>
) {

    fun run() {
        if (!enabled) return
        uiState.value.run {
            // A loading state ends the run without a dispatch, and this class does not try again
            // later.
            if (loading) return

            // A null, empty or whitespace-only query sends nothing; otherwise the query itself,
            // e.g. "abc", goes into ScrollIntent.
            query?.takeIf { it.isNotBlank() }?.run {
                viewModel.value.handleIntent(ScrollIntent(this))
            }
        }
    }
}

/** HomePageContent's effect on the page's enabled flag, its conversation and its streaming flag. */
internal class `HomePageContentKt$HomePageContent$9$1`(
    private val enabled: Boolean,
    private val uiState: State<HomeUiState>,
    private val viewModel: State<HomeChatViewModel>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeErrorDismiss(enabled, uiState, viewModel).run()
}
