package com.elsalix.zafiro.app.ui.home

import androidx.compose.foundation.lazy.LazyListState

/** Jumps to the end of [items]. */
internal suspend fun scrollToLastItem(
    listState: LazyListState,
    items: HomePageItems
) {
    // Index equals the item count, e.g. five items target index 5.
    listState.scrollToItem(items.items.size)
}
