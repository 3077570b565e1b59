package com.elsalix.zafiro.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import unnamed.HomeUiState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState

internal class HomeScrollToItem(
    private val listState: LazyListState,
    private val enabledState: MutableState<Boolean>,
    private val uiState: State<HomeUiState>
) {

    suspend fun run(index: Int) {
        // Non-positive counts and a disabled state are ignored.
        if (index <= 0 || !enabledState.value) return
        if (!uiState.value.isRefreshing && uiState.value.items.isNotEmpty()) {
            // The count is passed as the position of the item to scroll to.
            listState.scrollToItem(index)
        }
    }
}
