/*
 * Starts drag handling for one shared ShaderAnimationState. Four callbacks built around it are
 * passed to inspectDragGestures: the mode-0 callback places and shows the highlight, the mode-1
 * callback hides it, the change callback snaps it to each move, and the end callback resets it.
 */
package com.elsalix.uikit.infra.interaction;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.ShaderAnimationState;
import kotlin.Unit;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final ShaderAnimationState highlight;

    public DragGestureHandler(ShaderAnimationState highlight) {
        this.highlight = highlight;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        ShaderAnimationState highlight;
        GestureModeCallback onDragStart = new GestureModeCallback(highlight = this.highlight, 0);
        GestureModeCallback onDragEnd = new GestureModeCallback(highlight, 1);
        GestureEndCallback onDragCancel = new GestureEndCallback(highlight);
        GestureChangeCallback onDragChange = new GestureChangeCallback(highlight);
        Object result = DragGestureInspectorKt.inspectDragGestures(scope,
                onDragStart, onDragChange, onDragEnd, onDragCancel, continuation);
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any non-suspended result is replaced with Unit, so only the suspension marker passes
        // through to the caller.
        if (result != singletons) {
            result = unit;
        }
        if (result == singletons) {
            return result;
        }
        return unit;
    }
}
