/*
 * Keeps the list at its end as rows arrive. If the follow flag is set when the effect starts, it
 * watches the list's total row count through a snapshot flow and hands each new count to
 * HomeScrollToItem, which scrolls to that index.
 */
package com.elsalix.zafiro.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.HomeUiState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.ScrollFollowState

private class HomeLazyCollect(
    private val listState: LazyListState,
    private val enabledState: MutableState<Boolean>,
    private val uiState: State<HomeUiState>
) {

    suspend fun run() {
        // The flag is read once here: if it is false at launch the effect ends at once, and later
        // changes count only through HomeScrollToItem's own check.
        if (enabledState.value) {
            // collectLatest cancels a scroll still running when the count changes again, so only
            // the newest count is used; counts 4 then 5 end in scrollToItem(5).
            snapshotFlow { listState.layoutInfo.totalItemsCount }.collectLatest {
                HomeScrollToItem(listState, enabledState, uiState).run(it)
            }
        }
    }
}

/** HomePageContent's effect on the follow flag: while the list follows, each change of its row count moves it on. */
internal class `HomePageContentKt$HomePageContent$5$1`(
    private val uiState: State<HomeUiState>,
    private val autoScroll: ScrollFollowState,
    private val listState: LazyListState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeLazyCollect(listState, autoScroll.autoFollow, uiState).run()
}
