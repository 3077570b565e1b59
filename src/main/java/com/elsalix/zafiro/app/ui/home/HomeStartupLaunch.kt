package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import unnamed.StartupStep

/**
 * Cancelling the calling coroutine is the only way to stop run.
 */
private class HomeStartupLaunch(
    private val viewModel: HomeChatViewModel
) {

    // Suspends for as long as the collection runs; it never completes normally.
    suspend fun run() {
        viewModel.startupFlow.source.collect(StartupStep.INIT)
    }
}
