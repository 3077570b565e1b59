package com.elsalix.zafiro.app.ui.chat.helper;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import unnamed.a14;
import unnamed.g46;

/**
 * Each instance keeps its own onTap and passes it into a fresh gesture block on every invoke.
 */
public final class TapToOpenViewerHandler implements PointerInputEventHandler {
    public final Function0 onTap;

    public TapToOpenViewerHandler(Function0 onTap) {
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(a14 scope, Continuation continuation) {
        Object result = androidx.compose.foundation.gestures.c.g(scope,
                new ChatGestureHelperKt$tapToOpenViewer$1$1(this.onTap, null), continuation);
        // A suspended marker is passed through so the caller suspends; otherwise g46.a is
        // returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : g46.a;
    }
}
