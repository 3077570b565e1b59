/*
 * Applies an expand or collapse request: expanding clears focus first, expandedState is written
 * only when no expanded value was supplied, and onExpandedChange, when present, is told of every
 * request.
 */
package com.elsalix.uikit.infra.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class SettingExpandableSliderItemUpdate(
    private val focusManager: FocusManager,
    private val expanded: Boolean?,
    private val onExpandedChange: ((Boolean) -> Unit)?,
    private val expandedState: MutableState<Boolean>
): (Boolean) -> Unit {
    override fun invoke(newExpanded: Boolean) {
        if (newExpanded) {
            focusManager.clearFocus()
        }
        if (expanded == null) {
            expandedState.value = newExpanded
        }
        onExpandedChange?.invoke(newExpanded)
    }
}
