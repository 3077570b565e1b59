/*
 * Sends SelectTool only for a disabled tool whose index lies within the current item list.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.CustomPyToolSettingsViewModel
import unnamed.CustomPyTool
import unnamed.CustomPyToolSettingsUiState
import unnamed.SelectTool
import unnamed.StateSlot

fun sendSelectIntent(
    tool: CustomPyTool,
    viewModel: CustomPyToolSettingsViewModel,
    stateHolder: StateSlot<CustomPyToolSettingsUiState>,
) {
    if (!tool.isEnabled) {
        val totalSlots = stateHolder.value.items.size
        // With 3 items, indexes 0 to 2 pass, while -1 or 3 are dropped without any intent.
        if (tool.index in 0 until totalSlots) {
            viewModel.sendIntent(SelectTool(tool.index))
        }
    }
}
