/*
 * Defers a per-tool enable toggle on the view model's agent until invoked.
 */
package com.elsalix.zafiro.app.ui.model

internal fun setToolEnabledAction(
    viewModel: BuiltinToolSettingsViewModel,
    toolName: String,
    enabled: Boolean
) = suspend { viewModel.agent.setToolEnabled(toolName, enabled) }
