/*
 * Stores the selection count only when it is positive, so a zero count keeps the previous value.
 */
package com.elsalix.zafiro.app.ui.content

import androidx.compose.runtime.MutableState

fun updateBatchDeleteCount(selectedCount: Int, countState: MutableState<Int>) {
    if (selectedCount > 0) countState.value = selectedCount
}
