package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel
import unnamed.AgentScope
import unnamed.MutableState2
import unnamed.StartEdit
import unnamed.TextActionItemState
import unnamed.TextActionItems

internal class TextActionsDetailEditEffect(
    private val viewModel: TextActionSettingsViewModel,
    private val state: TextActionItemState,
    private val items: MutableState2<TextActionItems>,
) {
    suspend operator fun invoke(scope: AgentScope) {
        // Locked items never start editing.
        if (!state.isLocked) {
            val count = items.value.items.size
            // Bounds come from items.value when run, so with 3 items an index of 3 or -1 sends no
            // StartEdit.
            if (state.index in 0 until count) {
                viewModel.sendIntent(StartEdit(state.index))
            }
        }
    }
}
