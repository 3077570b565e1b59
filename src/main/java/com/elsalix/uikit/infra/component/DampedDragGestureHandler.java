package com.elsalix.uikit.infra.component;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.DragScopeLambda;
import unnamed.a14;
import unnamed.g46;

/**
 * Pointer input for the slider thumb. Installed through DampedDragAnimation.modifier, which the
 * slider attaches only when enabled.
 */
public final class DampedDragGestureHandler implements PointerInputEventHandler {
    public final DampedDragAnimation owner;

    public DampedDragGestureHandler(DampedDragAnimation dampedDragAnimation) {
        this.owner = dampedDragAnimation;
    }

    @Override
    public final Object invoke(a14 pointerScope, Continuation continuation) {
        DampedDragAnimation owner = this.owner;
        // Two instances of the same class, told apart only by kind: 0 runs the press steps and 1
        // runs the release steps.
        DampedDragPressAction press = new DampedDragPressAction(owner, 0);
        DampedDragPressAction release = new DampedDragPressAction(owner, 1);
        DampedDragReleaseAction releaseAction = new DampedDragReleaseAction(owner);
        DragScopeLambda drag = new DragScopeLambda(owner, 11, pointerScope);
        Object g = androidx.compose.foundation.gestures.c.g(pointerScope,
                new LiquidSliderKt$inspectDragGestures$5(press, drag, releaseAction, release, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        g46 unit = g46.a;
        // Any result other than the suspended marker becomes unit. The marker itself is returned
        // as is, so the coroutine machinery can resume the call later.
        if (g != coroutineSingletons) {
            g = unit;
        }
        if (g == coroutineSingletons) {
            return g;
        }
        return unit;
    }
}
