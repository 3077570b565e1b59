/*
 * Runs the update dialog's dismissal as a coroutine body: each invoke ignores its scope, builds a
 * fresh HomeCacheClear and has it ask UpdateCheckHolder to dismiss.
 */
package com.elsalix.zafiro.app.ui.home

import com.elsalix.zafiro.repo.UpdateCheckHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private class HomeCacheClear {

    suspend fun run() {
        UpdateCheckHolder.dismiss()
    }
}

/** The update dialog's dismissal that HomePageRefreshAction launches. */
internal class `HomePageContentKt$HomePageContent$32$1$1`(
    arity: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = HomeCacheClear().run()
}
