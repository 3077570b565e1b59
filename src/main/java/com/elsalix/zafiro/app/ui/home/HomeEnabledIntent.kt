package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import unnamed.EnableIntent

private class HomeEnabledIntent(
    private val enabled: Boolean,
    private val viewModel: HomeChatViewModel
) {

    fun run() {
        // When enabled is false, run does nothing.
        if (enabled) {
            viewModel.handleIntent(EnableIntent)
        }
    }
}
