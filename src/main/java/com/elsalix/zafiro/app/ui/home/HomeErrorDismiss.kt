package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import unnamed.HomeUiState
import unnamed.ScrollIntent
import unnamed.StateSlot

private class HomeErrorDismiss(
    private val enabled: Boolean,
    private val uiState: StateSlot<HomeUiState>,
    private val viewModel: StateSlot<HomeChatViewModel>
) {

    fun run() {
        if (!enabled) return
        uiState.value.run {
            // Nothing is sent while loading or when the query is null or blank.
            if (loading) return

            query?.takeIf { it.isNotBlank() }?.run {
                viewModel.value.handleIntent(ScrollIntent(this))
            }
        }
    }
}
