package com.elsalix.uikit.infra.component;

import kotlin.jvm.functions.Function1;

import unnamed.ZafiroContentLambda;
import unnamed.bs1;
import unnamed.d75;
import unnamed.g46;
import unnamed.g86;
import unnamed.ji3;
import unnamed.kz3;
import unnamed.m13;
import unnamed.ns0;
import unnamed.w04;
import unnamed.w65;
import unnamed.zl;

/**
 * Shared body for the press and release callbacks of the drag gesture, chosen by kind.
 * DampedDragGestureHandler builds one instance with kind 0 and one with kind 1.
 */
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
        g46 unit = g46.a;
        final DampedDragAnimation owner = this.owner;
        w04 gestureScopeRef2 = (w04) gestureScopeRef;
        // kind 0 starts the drag, any other kind ends it
        switch (i) {
            case 0:
                gestureScopeRef2.getClass();
                // Any running valueJob gets k(null) before dragValue is seeded, so nothing else
                // writes the value while the drag takes over.
                kotlinx.coroutines.c job = owner.valueJob;
                if (job != null) {
                    job.k(null);
                }
                // The drag starts from the animation's current value, not its target, so
                // currentValue() stays continuous when isDragging flips.
                float animatedValue = ((Number) owner.valueAnimation.d()).floatValue();
                owner.dragValue.g(animatedValue);
                ji3 isDragging = owner.isDragging;
                Boolean bool = Boolean.TRUE;
                ((d75) isDragging).setValue(bool);
                ZafiroContentLambda gestureState = owner.onDragStarted;
                bs1 haptics = (bs1) gestureState.l;
                ji3 isChecked = (ji3) gestureState.i;
                w65 valueState = (w65) gestureState.k;
                isChecked.setValue(Boolean.TRUE);
                float value = owner.targetValue();
                valueState.g(value);
                ((kz3) haptics).a(9);
                // reset the velocity tracker
                m13 tracker = (m13) owner.velocityTracker.i;
                g86 touch = tracker.a;
                zl.B0(null, touch.d);
                touch.e = 0;
                g86 depth = tracker.b;
                zl.B0(null, depth.d);
                depth.e = 0;
                tracker.c = 0L;
                ns0.U(owner.scope, null, null, new DampedDragAnimation$press$1(owner, null), 3);
                return unit;
            // Same steps, in the same order, as DampedDragReleaseAction.
            default:
                gestureScopeRef2.getClass();
                owner.onDragStopped.invoke(owner);
                owner.stopDrag();
                ns0.U(owner.scope, null, null, new DampedDragAnimation$release$1(owner, null), 3);
                return unit;
        }
    }
}
