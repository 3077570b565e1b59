package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import unnamed.StartupStep
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/** HomePageContent's effect on its view model: the view model's start runs while the page shows. */
internal class `HomePageContentKt$HomePageContent$1$1`(
    private val viewModel: HomeChatViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeStartupLaunch(viewModel).run()
}
