package com.elsalix.zafiro.app.ui.home;

import kotlin.jvm.functions.Function0;

import unnamed.AgentScope;
import unnamed.Builders;
import unnamed.HomeItemList;
import unnamed.MutableState;
import unnamed.Unit;

/**
 * Expands the view and then starts a coroutine that works on the list state and data source.
 */
public final class HomePageLaunchAction implements Function0 {
    public final HomeItemList $dataSource;
    public final MutableState $expanded$delegate;
    public final androidx.compose.foundation.lazy.b $lazyListState;
    public final AgentScope $scope;

    public HomePageLaunchAction(MutableState mutableState, AgentScope agentScope, androidx.compose.foundation.lazy.b lazyListState, HomeItemList homeItemList) {
        this.$expanded$delegate = mutableState;
        this.$scope = agentScope;
        this.$lazyListState = lazyListState;
        this.$dataSource = homeItemList;
    }

    @Override
    public final Object invoke() {
        Boolean expanded = Boolean.TRUE;
        // Expanded is set before the launch, so it already holds when the coroutine first runs.
        this.$expanded$delegate.setValue(expanded);
        HomePageContentBodyKt$HomePageContentBody$3$1$5$1$1 block = new HomePageContentBodyKt$HomePageContentBody$3$1$5$1$1(this.$lazyListState, this.$dataSource, null);
        // The trailing 3 leaves context and start at their defaults, and launch returns without
        // waiting.
        Builders.launch(this.$scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
