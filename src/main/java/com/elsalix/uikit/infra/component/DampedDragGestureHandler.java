/*
 * Runs the thumb's gesture loop: awaitEachGesture repeats the block from
 * DampedDragAnimationJobs.inspectDragGesturesBlock for each gesture, with a start action (kind 0),
 * a per-move drag step, a no-argument release action and an end action (kind 1), all bound to the
 * same DampedDragAnimation.
 */
package com.elsalix.uikit.infra.component;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;

public final class DampedDragGestureHandler implements PointerInputEventHandler {
    public final DampedDragAnimation owner;

    public DampedDragGestureHandler(DampedDragAnimation dampedDragAnimation) {
        this.owner = dampedDragAnimation;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        DampedDragAnimation owner = this.owner;
        DampedDragPressAction press = new DampedDragPressAction(owner, 0);
        DampedDragPressAction release = new DampedDragPressAction(owner, 1);
        DampedDragReleaseAction releaseAction = new DampedDragReleaseAction(owner);
        kotlin.jvm.functions.Function2 drag = DampedDragAnimationJobs.dragStep(owner);
        Object g = ForEachGestureKt.awaitEachGesture(pointerScope,
                DampedDragAnimationJobs.inspectDragGesturesBlock(press, drag, releaseAction, release), continuation);
        // A COROUTINE_SUSPENDED result is passed back unchanged so the pointer coroutine can
        // resume later; any other result becomes Unit.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (g != coroutineSingletons) {
            g = unit;
        }
        if (g == coroutineSingletons) {
            return g;
        }
        return unit;
    }
}
