/*
 * Placement callback for the floating-ball detail card: each call passes the node to its a()
 * method, and the first call runs onStart and launches the entry animation on the shared
 * animatable.
 */
package com.elsalix.zafiro.remoteview.floatingball;

import androidx.compose.animation.core.a;
import androidx.compose.ui.node.j;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.AgentScope;
import unnamed.Builders;
import unnamed.Unit;

public final class FloatingBallDetailPlacedAction implements Function1 {
    /**
     * Single-element array so the flag is shared by reference with whoever created this action and
     * survives across calls.
     */
    public final boolean[] started;
    public final Function0 onStart;
    public final AgentScope scope;
    public final a animatable;

    public FloatingBallDetailPlacedAction(boolean[] started, Function0 onStart, AgentScope agentScope, a animatable) {
        this.started = started;
        this.onStart = onStart;
        this.scope = agentScope;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object arg) {
        j node = (j) arg;
        node.a();
        boolean[] started = this.started;
        // Only the first call starts the animation.
        if (!started[0]) {
            started[0] = true;
            // onStart runs before the animation coroutine is launched, and it runs only once,
            // together with that launch.
            this.onStart.invoke();
            FloatingBallDetailCardKt$FloatingBallDetailMorphCard$5$4$1$1 block = new FloatingBallDetailCardKt$FloatingBallDetailMorphCard$5$4$1$1(this.animatable, null);
            Builders.launch(this.scope, null, null, block, 3);
        }
        return Unit.INSTANCE;
    }
}
