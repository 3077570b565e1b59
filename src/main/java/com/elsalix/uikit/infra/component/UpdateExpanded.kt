package com.elsalix.uikit.infra.component

import androidx.compose.runtime.MutableState

/**
 * Updates the local expansion state when it is not controlled, then notifies the listener.
 */
internal fun updateExpanded(
    controlledExpanded: Boolean?,
    onExpandedChange: ((Boolean) -> Unit)?,
    expandedState: MutableState<Boolean>,
    newExpanded: Boolean
) {
    if (controlledExpanded == null) expandedState.value = newExpanded
    // The listener is notified even when controlled, so the owner can apply the new value itself.
    onExpandedChange?.invoke(newExpanded)
}
