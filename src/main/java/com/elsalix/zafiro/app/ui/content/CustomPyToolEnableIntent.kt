/*
 * Toggles a tool by sending DisableTool when it is enabled and EnableTool otherwise; neither
 * intent carries the tool itself.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.CustomPyToolSettingsViewModel
import unnamed.CustomPyTool
import unnamed.DisableTool
import unnamed.EnableTool

fun sendEnableIntent(tool: CustomPyTool, viewModel: CustomPyToolSettingsViewModel) {
    if (tool.isEnabled) {
        viewModel.sendIntent(DisableTool)
    } else {
        viewModel.sendIntent(EnableTool)
    }
}
