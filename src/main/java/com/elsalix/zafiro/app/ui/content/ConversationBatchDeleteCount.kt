package com.elsalix.zafiro.app.ui.content

import unnamed.StateSlot

fun updateBatchDeleteCount(selectedCount: Int, countState: StateSlot<Int>) {
    // A zero or negative count leaves the last positive value in place.
    if (selectedCount > 0) countState.value = selectedCount
}
