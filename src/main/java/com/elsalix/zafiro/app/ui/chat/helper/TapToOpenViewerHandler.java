/*
 * A pointer handler that runs tapToOpenViewer once per gesture through awaitEachGesture, giving
 * each pass the same onTap callback. After a gesture ends, awaitEachGesture waits for all pointers
 * to lift and then starts the next pass.
 */
package com.elsalix.zafiro.app.ui.chat.helper;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TapToOpenViewerHandler implements PointerInputEventHandler {
    /**
     * The same final callback is handed to every gesture pass for as long as the handler lives.
     */
    public final Function0 onTap;

    public TapToOpenViewerHandler(Function0 onTap) {
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Object result = ForEachGestureKt.awaitEachGesture(scope,
                (s, c) -> TapToOpenViewerKt.tapToOpenViewer((AwaitPointerEventScope) s, this.onTap, (Continuation) c), continuation);
        // A suspended marker is passed through so the caller suspends; otherwise Unit is
        // returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
