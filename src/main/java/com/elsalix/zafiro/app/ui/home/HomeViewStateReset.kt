/*
 * Sends the view model a ResetIntent each time the effect runs, reading the view model through
 * State so its current instance receives it.
 */
package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import unnamed.ResetIntent
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private class HomeViewStateReset(
    private val viewModelState: State<HomeChatViewModel>
) {

    fun run() {
        // No check comes first: every launch of the effect sends the reset again.
        viewModelState.value.handleIntent(ResetIntent)
    }

}

/** HomePageContent's effect when the page starts. */
internal class `HomePageContentKt$HomePageContent$10$1`(
    private val viewModel: State<HomeChatViewModel>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeViewStateReset(viewModel).run()
}
