package com.elsalix.zafiro.app.ui.home;

import kotlin.jvm.functions.Function0;

import unnamed.AgentScope;
import unnamed.Builders;
import unnamed.Unit;

/**
 * Refresh action that only starts a coroutine in the given scope and returns at once.
 */
public final class HomePageRefreshAction implements Function0 {
    public final AgentScope $coroutineScope;

    public HomePageRefreshAction(AgentScope agentScope) {
        this.$coroutineScope = agentScope;
    }

    @Override
    public final Object invoke() {
        HomePageContentKt$HomePageContent$32$1$1 block = new HomePageContentKt$HomePageContent$32$1$1(2, null);
        // The trailing 3 leaves context and start at their defaults, the two nulls passed.
        Builders.launch(this.$coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
