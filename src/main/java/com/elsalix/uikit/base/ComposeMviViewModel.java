/*
 * Base for MVI view models whose subclasses supply initialState and handleIntent. sendIntent emits
 * into the intents shared flow, and a coroutine launched at construction runs handleIntents. State
 * lives in stateFlow and changes through updateState, while one-off effects go through the effects
 * channel via sendEffect. sendIntent and sendEffect each launch a coroutine in the view model's
 * scope and return immediately.
 */
package com.elsalix.uikit.base;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.a;
import kotlinx.coroutines.flow.g;
import kotlinx.coroutines.flow.i;

import unnamed.Builders;
import unnamed.ChannelFactory;
import unnamed.ReadOnlyFlow;
import unnamed.StateFlows;
import unnamed.StateHolder;
import unnamed.StateHolderInitializer;
import unnamed.ValueHolder2;
import unnamed.ViewModelScopes;
import unnamed.ViewModelValue;

public abstract class ComposeMviViewModel extends ViewModelValue {

    public final ValueHolder2 stateHolder$delegate;
    public final g intents;
    public final ReadOnlyFlow intentFlow;
    public final a effects;
    public final i stateFlow;

    public ComposeMviViewModel() {
        this.stateHolder$delegate = kotlin.a.b(new StateHolderInitializer(10, this));
        this.intents = ChannelFactory.newSharedFlow(0, 1, null, 5);
        this.intentFlow = new ReadOnlyFlow(this.intents);
        this.effects = StateFlows.newChannel(Integer.MAX_VALUE, 6, null);
        Builders.launch(ViewModelScopes.scopeOf(this), null, null, new ComposeMVIViewModel$handleIntents$1(this, null), 3);
        // initialState is called from this base constructor, before subclass field initializers
        // have run, so an implementation must not rely on its own fields.
        this.stateFlow = StateFlows.newStateFlow(initialState());
    }

    public final Object getCurrentState() {
        return getStateHolder().getValue();
    }

    public final StateHolder getStateHolder() {
        return (StateHolder) this.stateHolder$delegate.getValue();
    }

    public abstract Object handleIntent(Object intent, Continuation continuation) throws InterruptedException;

    public abstract Object initialState();

    public final void sendEffect(Object effect) {
        Builders.launch(ViewModelScopes.scopeOf(this), null, null, new ComposeMVIViewModel$sendEffect$1(this, effect, null), 3);
    }

    public final void sendIntent(Object intent) {
        Builders.launch(ViewModelScopes.scopeOf(this), null, null, new ComposeMVIViewModel$sendIntent$1(this, intent, null), 3);
    }

    // 以 CAS 循环应用 reducer，直到状态更新成功
    public final void updateState(Function1 reducer) {
        Object obj;
        i state;
        // The loop repeats while state.j returns false for the value read, so reducer may run more
        // than once per call and should not have side effects.
        do {
            state = this.stateFlow;
            obj = state.getValue();
        } while (!state.j(obj, reducer.invoke(obj)));
    }
}
