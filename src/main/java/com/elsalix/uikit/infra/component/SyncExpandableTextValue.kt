package com.elsalix.uikit.infra.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import unnamed.FocusedFieldHolder

/**
 * Claims the holder for [value] while it is expanded, publishing its bounds when known, and
 * releases the holder otherwise if [value] still owns it.
 */
internal fun syncExpandableTextValue(
    holder: FocusedFieldHolder?,
    singleEntry: Boolean,
    value: Any,
    wasExpanded: MutableState<Boolean>,
    expandedValue: MutableState<Rect?>,
) {
    holder ?: return
    if (singleEntry && wasExpanded.value) {
        holder.owner.value = value
        val bounds = expandedValue.value
        // Null bounds keep the bounds published earlier.
        if (bounds != null) holder.bounds = bounds
    } else if (holder.owner.value === value) {
        holder.owner.value = null
        holder.bounds = null
    }
}
