/*
 * Click handler for the home page that sets the expanded flag to true and then launches a
 * coroutine block, passing it the list state and the item source.
 */
package com.elsalix.zafiro.app.ui.home;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class HomePageLaunchAction implements Function0 {
    public final HomePageItems $dataSource;
    public final MutableState $expanded$delegate;
    public final LazyListState $lazyListState;
    public final CoroutineScope $scope;

    public HomePageLaunchAction(MutableState mutableState, CoroutineScope agentScope, LazyListState lazyListState, HomePageItems homeItemList) {
        this.$expanded$delegate = mutableState;
        this.$scope = agentScope;
        this.$lazyListState = lazyListState;
        this.$dataSource = homeItemList;
    }

    @Override
    public final Object invoke() {
        Boolean expanded = Boolean.TRUE;
        // The flag is set synchronously, before launch, so readers of the MutableState see it
        // expanded even if the coroutine has not run yet or never runs.
        this.$expanded$delegate.setValue(expanded);
        HomePageContentBodyKt$HomePageContentBody$3$1$5$1$1 block = new HomePageContentBodyKt$HomePageContentBody$3$1$5$1$1(this.$lazyListState, this.$dataSource, null);
        // The default context and start: launch returns without waiting.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
