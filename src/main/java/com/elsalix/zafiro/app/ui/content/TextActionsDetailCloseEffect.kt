package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel
import unnamed.AgentScope
import unnamed.MutableState2
import unnamed.TextActionItems

internal class TextActionsDetailCloseEffect(
    private val viewModel: TextActionSettingsViewModel,
    private val onDismiss: () -> Unit,
    private val items: MutableState2<TextActionItems>,
) {
    suspend operator fun invoke(scope: AgentScope) {
        // Suspends for as long as intentFlow keeps emitting; every intent goes to one
        // SettingsEventHandler instance.
        viewModel.intentFlow.collect(
            SettingsEventHandler(onDismiss, items, 2)
        )
    }
}
