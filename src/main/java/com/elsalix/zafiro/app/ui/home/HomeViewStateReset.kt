package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import unnamed.ResetIntent
import unnamed.StateSlot

private class HomeViewStateReset(
    private val viewModelState: StateSlot<HomeChatViewModel>
) {

    fun run() {
        // The slot is read at call time, so the current view model receives the reset.
        viewModelState.value.handleIntent(ResetIntent)
    }

}
