/*
 * Tells the view model when the keyboard is up over the input; invoke builds a HomeEnabledIntent
 * from its flag and view model and runs it once.
 */
package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel
import unnamed.EnableIntent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private class HomeEnabledIntent(
    private val enabled: Boolean,
    private val viewModel: HomeChatViewModel
) {

    fun run() {
        // A false flag sends nothing, so the view model hears only when the keyboard comes up,
        // never when it goes down.
        if (enabled) {
            viewModel.handleIntent(EnableIntent)
        }
    }
}

/** HomePageContent's effect on whether the keyboard is up over the input. */
internal class `HomePageContentKt$HomePageContent$3$1`(
    private val imeActive: Boolean,
    private val viewModel: HomeChatViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeEnabledIntent(imeActive, viewModel).run()
}
