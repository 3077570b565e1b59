package com.elsalix.zafiro.app.ui.chat.composable.action;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.e;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.a14;
import unnamed.g46;

/**
 * Holds no state, so one shared instance serves every use.
 */
public final class ClickBlockerHandler implements PointerInputEventHandler {
    public static final ClickBlockerHandler INSTANCE = new ClickBlockerHandler();

    // Runs the click-blocking pointer loop while the step is collapsing.
    @Override
    public final Object invoke(a14 scope, Continuation continuation) {
        Object result = ((e) scope).v1(
                new EmbeddedActionStepKt$blockClicksWhenCollapsing$1$1(2, null), continuation);
        // A suspended marker is passed through unchanged so the caller suspends; any completed
        // result is replaced by g46.a.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : g46.a;
    }
}
