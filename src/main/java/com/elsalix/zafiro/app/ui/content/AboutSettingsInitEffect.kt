/*
 * Sends the Init action to the about-settings view model through its suspending dispatch.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.AboutSettingsViewModel
import unnamed.AboutSettingsAction

suspend fun aboutSettingsInitEffect(viewModel: AboutSettingsViewModel) {
    viewModel.sendIntent(AboutSettingsAction.Init)
}
