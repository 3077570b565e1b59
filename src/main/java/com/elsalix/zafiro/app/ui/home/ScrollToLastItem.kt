package com.elsalix.zafiro.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.ChatTurn

/** Jumps to the end of [items]. */
internal suspend fun scrollToLastItem(
    listState: LazyListState,
    items: HomePageItems
) {
    // Index equals the item count, e.g. five items target index 5.
    listState.scrollToItem(items.items.size)
}

/** The rows the chat list shows: the conversation's turns. */
class HomePageItems(@JvmField val items: List<ChatTurn>)

/** The back-to-end button's scroll, which HomePageLaunchAction launches. */
internal class `HomePageContentBodyKt$HomePageContentBody$3$1$5$1$1`(
    private val listState: LazyListState,
    private val items: HomePageItems,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToLastItem(listState, items)
}
