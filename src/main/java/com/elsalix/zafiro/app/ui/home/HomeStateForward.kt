/*
 * Tells the shell which conversation is open by passing the current query, null included, to a
 * callback held in State, so the latest callback is the one called.
 */
package com.elsalix.zafiro.app.ui.home

import unnamed.HomeUiState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private class HomeStateForward(
    private val onQueryChanged: State<(String?) -> Unit>,
    private val uiState: State<HomeUiState>
) {

    fun run() {
        // Both values are read when run is called, so the shell gets the query at that moment, not
        // the one present when the effect was built.
        onQueryChanged.value(uiState.value.query)
    }

}

/** HomePageContent's effect on the open conversation: the shell is told which one it is. */
internal class `HomePageContentKt$HomePageContent$7$1`(
    private val onSubmit: State<(String?) -> Unit>,
    private val uiState: State<HomeUiState>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeStateForward(onSubmit, uiState).run()
}
