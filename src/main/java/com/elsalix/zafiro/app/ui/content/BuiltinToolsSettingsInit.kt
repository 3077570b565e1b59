/*
 * Asks the built-in tool settings view model to load through its Load action.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.BuiltinToolSettingsViewModel
import unnamed.BuiltinToolSettingsIntent

suspend fun initBuiltinToolsSettings(viewModel: BuiltinToolSettingsViewModel) {
    viewModel.sendIntent(BuiltinToolSettingsIntent.Load)
}
