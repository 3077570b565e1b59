package com.elsalix.uikit.infra.component;

import unnamed.SliderDragLambda;
import unnamed.SwitchLambda;
import unnamed.ZafiroContentLambda;
import unnamed.d75;
import unnamed.df3;
import unnamed.f86;
import unnamed.fg5;
import unnamed.g46;
import unnamed.g95;
import unnamed.gf3;
import unnamed.ji3;
import unnamed.k73;
import unnamed.m13;
import unnamed.ns0;
import unnamed.pn0;
import unnamed.r85;
import unnamed.rh5;
import unnamed.s60;
import unnamed.w65;
import unnamed.x76;

/**
 * Drag and spring state for one slider thumb. While isDragging is true, value reads come from
 * dragValue; otherwise they come from valueAnimation.
 */
public final class DampedDragAnimation {
    public final pn0 scope;
    public final s60 valueRange;
    public final ZafiroContentLambda onDragStarted;
    public final SwitchLambda onDragStopped;
    public final SliderDragLambda onDrag;
    public final r85 valueSpring;
    public final r85 pressSpring;
    public final r85 releaseSpring;
    public final r85 settleSpring;
    public final r85 resetSpring;
    public final androidx.compose.animation.core.a valueAnimation;
    public final androidx.compose.animation.core.a velocityAnimation;
    public final androidx.compose.animation.core.a pressAnimation;
    public final androidx.compose.animation.core.a scaleXAnimation;
    public final androidx.compose.animation.core.a scaleYAnimation;
    public final androidx.compose.foundation.h mutex;
    public final x76 velocityTracker;
    public g95 valueJob;
    public g95 velocityJob;
    public final ji3 isDragging;
    public final w65 dragValue;
    public final gf3 modifier;

    public DampedDragAnimation(pn0 coroutineScope, float f, s60 s60Var, float f2, ZafiroContentLambda zafiroContentLambda, SwitchLambda switchLambda, SliderDragLambda sliderDragLambda) {
        coroutineScope.getClass();
        this.scope = coroutineScope;
        this.valueRange = s60Var;
        this.onDragStarted = zafiroContentLambda;
        this.onDragStopped = switchLambda;
        this.onDrag = sliderDragLambda;
        Float f3 = f2;
        this.valueSpring = new r85(1.0f, 1000.0f, f3);
        this.pressSpring = new r85(0.5f, 300.0f, Float.valueOf(10.0f * f2));
        Float f4 = 0.001f;
        this.releaseSpring = new r85(1.0f, 1000.0f, f4);
        this.settleSpring = new r85(0.6f, 250.0f, f4);
        this.resetSpring = new r85(0.7f, 250.0f, f4);
        this.valueAnimation = k73.c(f, f2);
        this.velocityAnimation = k73.c(0.0f, 5.0f);
        this.pressAnimation = k73.c(0.0f, 0.001f);
        this.scaleXAnimation = k73.c(1.0f, 0.001f);
        this.scaleYAnimation = k73.c(1.0f, 0.001f);
        this.mutex = new androidx.compose.foundation.h();
        this.velocityTracker = new x76();
        this.isDragging = androidx.compose.runtime.g.i(Boolean.FALSE);
        this.dragValue = androidx.compose.runtime.g.e(f);
        this.modifier = fg5.a(df3.b, g46.a, new DampedDragGestureHandler(this));
    }

    /**
     * currentValue as a fraction of the range; for example, a range of 0..10 at value 2.5 gives
     * 0.25. An empty range, where b equals a, returns 0 instead of dividing by zero. Values
     * outside the range are not clamped.
     */
    public final float progress() {
        s60 s60Var = this.valueRange;
        float floatValue = ((Number) s60Var.b()).floatValue() - ((Number) s60Var.a()).floatValue();
        if (floatValue == 0.0f) {
            return 0.0f;
        }
        return (currentValue() - ((Number) s60Var.a()).floatValue()) / floatValue;
    }

    /**
     * Differs from currentValue only when not dragging: it reads valueAnimation.e instead of
     * valueAnimation.d().
     */
    public final float targetValue() {
        if (((Boolean) ((d75) this.isDragging).getValue()).booleanValue()) {
            return this.dragValue.f();
        }
        return ((Number) ((d75) this.valueAnimation.e).getValue()).floatValue();
    }

    public final float currentValue() {
        if (((Boolean) ((d75) this.isDragging).getValue()).booleanValue()) {
            return this.dragValue.f();
        }
        return ((Number) this.valueAnimation.d()).floatValue();
    }

    /**
     * Does nothing unless a drag is active. dragValue is read before valueJob is replaced, so the
     * new job starts from the value at release.
     */
    public final void stopDrag() {
        if (((Boolean) ((d75) this.isDragging).getValue()).booleanValue()) {
            float value = this.dragValue.f();
            kotlinx.coroutines.c cVar = this.valueJob;
            if (cVar != null) {
                cVar.k(null);
            }
            DampedDragAnimation$stopDrag$1 dampedDragAnimation$stopDrag$1 = new DampedDragAnimation$stopDrag$1(this, value, null);
            pn0 coroutineScope = this.scope;
            this.valueJob = ns0.U(coroutineScope, null, null, dampedDragAnimation$stopDrag$1, 3);
        }
    }

    public final void updateVelocity() {
        long currentTimeMillis = System.currentTimeMillis();
        float value = currentValue();
        // position packed as (value, 0) for the velocity tracker
        long floatToRawIntBits = Float.floatToRawIntBits(0.0f) & 4294967295L;
        // For example, a value of 0.5 gives a high word of 0x3F000000 and a low word of 0.
        long floatToRawIntBits2 = (((long) Float.floatToRawIntBits(value)) << 32) | floatToRawIntBits;
        x76 x76Var = this.velocityTracker;
        ((m13) x76Var.i).a(currentTimeMillis, floatToRawIntBits2);
        s60 s60Var = this.valueRange;
        float floatValue = ((Number) s60Var.b()).floatValue() - ((Number) s60Var.a()).floatValue();
        // The tracked velocity is divided by the range width, so it is relative to the range. For
        // example, 50 per second over a range of 0..100 gives 0.5. An empty range gives 0.
        float velocity = floatValue != 0.0f ? f86.b(x76Var.b(rh5.c(Float.MAX_VALUE, Float.MAX_VALUE))) / floatValue : 0.0f;
        // Each call replaces velocityJob; the previous one, if any, gets k(null) first.
        kotlinx.coroutines.c cVar = this.velocityJob;
        if (cVar != null) {
            cVar.k(null);
        }
        DampedDragAnimation$updateVelocity$1 dampedDragAnimation$updateVelocity$1 = new DampedDragAnimation$updateVelocity$1(this, velocity, null);
        pn0 coroutineScope = this.scope;
        this.velocityJob = ns0.U(coroutineScope, null, null, dampedDragAnimation$updateVelocity$1, 3);
    }
}
