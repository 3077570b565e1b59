/*
 * Defers a group enable toggle on the view model's agent until invoked.
 */
package com.elsalix.zafiro.app.ui.model

internal fun setGroupEnabledAction(
    viewModel: BuiltinToolSettingsViewModel,
    groupId: String,
    enabled: Boolean
) = suspend { viewModel.agent.setGroupEnabled(groupId, enabled) }
