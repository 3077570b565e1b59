package com.elsalix.zafiro.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import unnamed.HomeUiState
import unnamed.StateSlot
import unnamed.ValueSlot

private class HomeLazyCollect(
    private val listState: LazyListState,
    private val enabledState: ValueSlot<Boolean>,
    private val uiState: StateSlot<HomeUiState>
) {

    suspend fun run() {
        // The enabled flag is read once; later changes do not start or stop collection.
        if (enabledState.value) {
            // collectLatest cancels an unfinished scroll when the item count changes.
            snapshotFlow { listState.layoutInfo.totalItemsCount }.collectLatest {
                HomeScrollToItem(listState, enabledState, uiState).run(it)
            }
        }
    }
}
