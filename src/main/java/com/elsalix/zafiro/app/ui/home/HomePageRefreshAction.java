package com.elsalix.zafiro.app.ui.home;

import kotlin.jvm.functions.Function0;

import com.elsalix.zafiro.repo.UpdateCheckHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dismisses the update dialog: starts the dismissal in the given scope and returns at once.
 */
public final class HomePageRefreshAction implements Function0 {
    public final CoroutineScope $coroutineScope;

    public HomePageRefreshAction(CoroutineScope agentScope) {
        this.$coroutineScope = agentScope;
    }

    @Override
    public final Object invoke() {
        // The update dialog's dismissal: the holder drops the update and remembers its key.
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> UpdateCheckHolder.INSTANCE.dismiss((Continuation) c));
        return Unit.INSTANCE;
    }
}
