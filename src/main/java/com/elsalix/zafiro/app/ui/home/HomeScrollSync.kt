package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import androidx.compose.foundation.lazy.LazyListState
import unnamed.HomeUiState
import unnamed.ScrollIntent
import unnamed.ScrollTarget
import unnamed.StateSlot

private class HomeScrollSync(
    private val listState: LazyListState,
    private val viewModel: HomeChatViewModel,
    private val uiState: StateSlot<HomeUiState>,
    private val scrollTargetState: StateSlot<ScrollTarget?>,
    private val loadingState: StateSlot<Boolean>,
    private val queryState: StateSlot<String?>
) {

    suspend fun run() {
        when {
            uiState.value.items.isEmpty() -> {
                listState.scrollToItem(0)
            }

            // While refreshing, no scroll happens and no state changes.
            uiState.value.isRefreshing -> return

            else -> {
                val target = scrollTargetState.value
                if (target != null) {
                    val maxIndex = (uiState.value.items.size - 1).coerceAtLeast(0)

                    // An out-of-range target is left in place, so a later run can retry it.
                    if (target.index !in 0..maxIndex) return

                    listState.scrollToItem(target.index)
                    // The target is cleared only after a successful scroll, so each target is used
                    // once.
                    scrollTargetState.value = null
                    loadingState.value = target.animateThread
                    // Records the query as handled, so the check below does not scroll again for
                    // it.
                    queryState.value = uiState.value.query
                    return
                }

                // An unchanged query means it was already handled.
                if (uiState.value.query == queryState.value) return

                queryState.value = uiState.value.query
                // Without a matching selected item, jump past the last item.
                val selectedIndex = uiState.value.items.indexOfFirst { it.id == uiState.value.selectedId }.takeIf { it >= 0 }
                    ?: run {
                        listState.scrollToItem(uiState.value.items.size)
                        loadingState.value = true
                        return
                    }

                listState.scrollToItem(selectedIndex)
                loadingState.value = false
                viewModel.handleIntent(ScrollIntent(uiState.value.query ?: ""))
            }
        }
    }
}
