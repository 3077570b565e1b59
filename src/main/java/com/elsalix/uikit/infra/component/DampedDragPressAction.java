/*
 * Pointer callback that starts or ends a drag on a DampedDragAnimation, chosen by kind at
 * construction; DampedDragGestureHandler builds one with 0 and one with 1 for the same owner.
 */
package com.elsalix.uikit.infra.component;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DampedDragPressAction implements Function1 {
    public final DampedDragAnimation owner;
    public final int kind;

    public DampedDragPressAction(DampedDragAnimation dampedDragAnimation, int i) {
        this.kind = i;
        this.owner = dampedDragAnimation;
    }

    @Override
    public final Object invoke(Object gestureScopeRef) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        final DampedDragAnimation owner = this.owner;
        PointerInputChange gestureScopeRef2 = (PointerInputChange) gestureScopeRef;
        // kind 0 starts the drag, any other kind ends it
        switch (i) {
            case 0:
                gestureScopeRef2.getClass();
                // The pending value job is cancelled first, then valueAnimation's current value is
                // copied into dragValue before isDragging turns true, so currentValue gives the
                // same number just before and just after the switch.
                Job job = owner.valueJob;
                if (job != null) {
                    job.cancel(null);
                }
                float animatedValue = ((Number) owner.valueAnimation.getValue()).floatValue();
                owner.dragValue.setFloatValue(animatedValue);
                androidx.compose.runtime.MutableState isDragging = owner.isDragging;
                Boolean bool = Boolean.TRUE;
                isDragging.setValue(bool);
                // onDragStarted runs after the switch, so it already sees isDragging true and
                // dragValue set.
                owner.onDragStarted.invoke(owner);
                // Tracking restarts on every drag, so samples from an earlier drag do not affect
                // the new velocity.
                owner.velocityTracker.resetTracking();
                BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, DampedDragAnimationJobs.press(owner));
                return unit;
            default:
                // onDragStopped is called before stopDrag launches the settle job from the last
                // drag value, and the release job is launched after both.
                gestureScopeRef2.getClass();
                owner.onDragStopped.invoke(owner);
                owner.stopDrag();
                BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, DampedDragAnimationJobs.release(owner));
                return unit;
        }
    }
}
