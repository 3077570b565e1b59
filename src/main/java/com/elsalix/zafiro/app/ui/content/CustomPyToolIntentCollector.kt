/*
 * Collects the view model's intent flow and hands each event, with the close callback and
 * pending-action slot, to handleSettingsEvent. It suspends until the flow completes or the
 * coroutine is cancelled.
 */
package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.CustomPyToolSettingsViewModel
import unnamed.StateSlot

suspend fun collectToolIntents(
    viewModel: CustomPyToolSettingsViewModel,
    onCloseRequest: () -> Unit,
    pendingState: StateSlot<CustomPyToolAction?>,
) {
    viewModel.intentFlow.collect { event ->
        handleSettingsEvent(
            event = event,
            onCloseRequest = onCloseRequest,
            pendingActionHolder = pendingState,
        )
    }
}
