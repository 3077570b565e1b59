package com.elsalix.zafiro.app.ui.home

import unnamed.HomeUiState
import unnamed.StateSlot

private class HomeStateForward(
    private val onQueryChanged: StateSlot<(String?) -> Unit>,
    private val uiState: StateSlot<HomeUiState>
) {

    fun run() {
        // The query is forwarded as is, including null.
        onQueryChanged.value(uiState.value.query)
    }

}
