/*
 * Click handler that, on each invoke, builds a fresh block and launches it in the captured scope
 * with the default context and start, returning Unit without waiting.
 */
package com.elsalix.zafiro.app.ui.home;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class HomePageRefreshAction implements Function0 {
    public final CoroutineScope $coroutineScope;

    public HomePageRefreshAction(CoroutineScope agentScope) {
        this.$coroutineScope = agentScope;
    }

    @Override
    public final Object invoke() {
        // The update dialog's dismissal (HomeCacheClear).
        HomePageContentKt$HomePageContent$32$1$1 block = new HomePageContentKt$HomePageContent$32$1$1(2, null);
        // A cancelled scope cancels the new coroutine before it starts, so the block does not run.
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
