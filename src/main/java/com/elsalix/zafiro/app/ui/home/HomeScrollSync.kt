/*
 * Brings the list to the right row when the conversation, its rows or its streaming change. A
 * pending scroll target wins; otherwise a new query scrolls to the selected row or past the end.
 * The last handled query is kept in queryState, so later runs for the same query leave the
 * position alone.
 */
package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import androidx.compose.foundation.lazy.LazyListState
import unnamed.HomeUiState
import unnamed.ScrollIntent
import unnamed.ScrollTarget
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import unnamed.ScrollFollowState

private class HomeScrollSync(
    private val listState: LazyListState,
    private val viewModel: HomeChatViewModel,
    private val uiState: State<HomeUiState>,
    private val scrollTargetState: MutableState<ScrollTarget?>,
    private val loadingState: MutableState<Boolean>,
    private val queryState: MutableState<String?>
) {

    suspend fun run() {
        when {
            // An empty list goes to the top and leaves the target, follow flag and recorded query
            // as they are.
            uiState.value.items.isEmpty() -> {
                listState.scrollToItem(0)
            }

            // While refreshing nothing moves and no state is touched.
            uiState.value.isRefreshing -> return

            else -> {
                val target = scrollTargetState.value
                if (target != null) {
                    val maxIndex = (uiState.value.items.size - 1).coerceAtLeast(0)

                    // An out-of-range target stays pending for a later run; with 3 rows maxIndex
                    // is 2, so index 3 returns untouched.
                    if (target.index !in 0..maxIndex) return

                    listState.scrollToItem(target.index)
                    // The target is cleared only after the jump, and the follow flag then takes
                    // the target's animateThread value.
                    scrollTargetState.value = null
                    loadingState.value = target.animateThread
                    queryState.value = uiState.value.query
                    return
                }

                // An unchanged query means no new conversation, so the position is left as it is.
                if (uiState.value.query == queryState.value) return

                queryState.value = uiState.value.query
                // Without a matching selected item, jump past the last item.
                val selectedIndex = uiState.value.items.indexOfFirst { it.id == uiState.value.selectedId }.takeIf { it >= 0 }
                    ?: run {
                        // With 5 rows this scrolls to index 5, one past the last row, and turns
                        // following on.
                        listState.scrollToItem(uiState.value.items.size)
                        loadingState.value = true
                        return
                    }

                listState.scrollToItem(selectedIndex)
                loadingState.value = false
                // A null query is sent as an empty string.
                viewModel.handleIntent(ScrollIntent(uiState.value.query ?: ""))
            }
        }
    }
}

/** HomePageContent's effect on the list's keys (conversation, restoring, streaming, row count, last row). */
internal class `HomePageContentKt$HomePageContent$4$1`(
    private val listState: LazyListState,
    private val viewModel: HomeChatViewModel,
    private val uiState: State<HomeUiState>,
    private val scrollAnchor: MutableState<ScrollTarget?>,
    private val autoScroll: ScrollFollowState,
    private val savedMap: MutableState<String?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        HomeScrollSync(listState, viewModel, uiState, scrollAnchor, autoScroll.autoFollow, savedMap).run()
}
