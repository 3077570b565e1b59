package com.elsalix.zafiro.app.ui.chat.composable.action;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Holds no state, so one shared instance serves every use.
 */
public final class ClickBlockerHandler implements PointerInputEventHandler {
    public static final ClickBlockerHandler INSTANCE = new ClickBlockerHandler();

    // Runs the click-blocking pointer loop while the step is collapsing.
    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = scope.awaitPointerEventScope(
                (s, c) -> BlockClicksWhenCollapsingKt.blockClicksWhenCollapsing((AwaitPointerEventScope) s, (Continuation) c), continuation);
        // A suspended marker is passed through unchanged so the caller suspends; any completed
        // result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
