/*
 * Starts editing an existing text action: when the state is not active, it sends StartEdit for
 * state.index, but only if that index points at a loaded item.
 */
package com.elsalix.zafiro.app.ui.content

import unnamed.StartEdit
import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel
import androidx.compose.runtime.State
import com.elsalix.zafiro.app.ui.model.TextActionSettingsState
import kotlinx.coroutines.CoroutineScope
import unnamed.TextActionDetailState

internal class TextActionsDetailEditEffect(
    private val viewModel: TextActionSettingsViewModel,
    private val state: TextActionDetailState,
    private val items: State<*>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // New actions never start editing.
        if (!state.active) {
            val count = (items.value as TextActionSettingsState).items.size
            // With three items, indices 0 to 2 send StartEdit, while -1, 3 or an empty list send
            // nothing.
            if (state.index in 0 until count) {
                viewModel.sendIntent(StartEdit(state.index))
            }
        }
    }
}
