/*
 * Close handler for the floating-ball detail card that starts the close animation coroutine, which
 * receives onClosed, at most once while the shared closing state stays true.
 */
package com.elsalix.zafiro.remoteview.floatingball;

import androidx.compose.animation.core.a;

import kotlin.jvm.functions.Function0;

import unnamed.AgentScope;
import unnamed.Builders;
import unnamed.MutableState2;
import unnamed.Unit;

public final class FloatingBallDetailCloseAction implements Function0 {
    public final AgentScope scope;
    public final MutableState2 closing;
    public final a animatable;
    public final Function0 onClosed;

    public FloatingBallDetailCloseAction(AgentScope agentScope, MutableState2 s, a animatable, Function0 onClosed) {
        this.scope = agentScope;
        this.closing = s;
        this.animatable = animatable;
        this.onClosed = onClosed;
    }

    @Override
    public final Object invoke() {
        MutableState2 s = this.closing;
        // Once the flag is true, later calls return without launching anything, so repeated taps
        // cannot start a second close animation.
        if (!((Boolean) s.getValue()).booleanValue()) {
            // Set before the launch so a call arriving while the coroutine is still running
            // already sees true.
            s.setValue(Boolean.TRUE);
            FloatingBallDetailCardKt$FloatingBallDetailMorphCard$startClose$1 block = new FloatingBallDetailCardKt$FloatingBallDetailMorphCard$startClose$1(this.animatable, null, this.onClosed);
            Builders.launch(this.scope, null, null, block, 3);
        }
        return Unit.INSTANCE;
    }
}
