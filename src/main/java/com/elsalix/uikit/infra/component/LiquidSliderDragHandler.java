package com.elsalix.uikit.infra.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.bs1;
import unnamed.g46;
import unnamed.hm3;
import unnamed.ji3;
import unnamed.kz3;
import unnamed.ns0;
import unnamed.r60;
import unnamed.s51;
import unnamed.w65;

/**
 * Handles one position event for the slider. It maps x to a value, stores it, animates to it, then
 * fires both callbacks.
 */
public final class LiquidSliderDragHandler implements Function1 {
    public final r60 valueRange;
    public final bs1 haptics;
    public final w65 valueState;
    public final DampedDragAnimation state;
    public final boolean isLtr;
    public final ji3 onValueChange;
    public final float sliderWidth;
    public final ji3 onDragStop;

    public LiquidSliderDragHandler(r60 r60Var, float f, boolean z, bs1 bs1Var, DampedDragAnimation dampedDragAnimation, w65 w65Var, ji3 ji3Var, ji3 ji3Var2) {
        this.valueRange = r60Var;
        this.sliderWidth = f;
        this.isLtr = z;
        this.haptics = bs1Var;
        this.state = dampedDragAnimation;
        this.valueState = w65Var;
        this.onValueChange = ji3Var;
        this.onDragStop = ji3Var2;
    }

    @Override
    public final Object invoke(Object obj) {
        hm3 offset = (hm3) obj;
        r60 r60Var = this.valueRange;
        float f = r60Var.i;
        float f2 = r60Var.b;
        // maps the x position to a value in the range, from the start edge of the layout direction
        float intBitsToFloat = Float.intBitsToFloat((int) (offset.a >> 32)) / this.sliderWidth * (f - f2);
        float floatValue = ((Number) s51.u(this.isLtr ? f2 + intBitsToFloat : f - intBitsToFloat, r60Var)).floatValue();
        ((kz3) this.haptics).a(9);
        this.valueState.g(floatValue);
        DampedDragAnimation dampedDragAnimation = this.state;
        // Any earlier valueJob gets k(null) before the new one is stored, so at most one is held.
        kotlinx.coroutines.c cVar = dampedDragAnimation.valueJob;
        if (cVar != null) {
            cVar.k(null);
        }
        DampedDragAnimation$animateToValue$1 dampedDragAnimation$animateToValue$1 = new DampedDragAnimation$animateToValue$1(dampedDragAnimation, floatValue, null);
        dampedDragAnimation.valueJob = ns0.U(dampedDragAnimation.scope, null, null, dampedDragAnimation$animateToValue$1, 3);
        ((Function1) this.onValueChange.getValue()).invoke(Float.valueOf(floatValue));
        Function0 function0 = (Function0) this.onDragStop.getValue();
        if (function0 != null) {
            function0.invoke();
        }
        return g46.a;
    }
}
