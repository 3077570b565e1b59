package com.elsalix.uikit.infra.component;

import kotlin.jvm.functions.Function1;

import unnamed.ToggleStateRef;
import unnamed.bs1;
import unnamed.g46;
import unnamed.ji3;
import unnamed.k41;
import unnamed.w04;

/**
 * Both kinds run identical steps. Each reads x from the position change, applies it through
 * updateDragFraction, then calls a() on the change.
 */
public final class LiquidToggleDragHandler implements Function1 {
    public final androidx.compose.animation.core.a animatable;
    public final float thumbWidth;
    public final ToggleStateRef trackState;
    public final bs1 haptics;
    public final ji3 isChecked;
    public final int kind;

    public LiquidToggleDragHandler(androidx.compose.animation.core.a aVar, float f, ToggleStateRef toggleStateRef, bs1 bs1Var, ji3 ji3Var, ji3 ji3Var2, ji3 ji3Var3, int i) {
        this.kind = i;
        this.animatable = aVar;
        this.thumbWidth = f;
        this.trackState = toggleStateRef;
        this.haptics = bs1Var;
        this.isChecked = ji3Var;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        g46 unit = g46.a;
        w04 w04Var = (w04) obj;
        switch (i) {
            case 0:
                // The high 32 bits of the packed result hold the x value as float bits; the low
                // half is ignored.
                float intBitsToFloat = Float.intBitsToFloat((int) (k41.R(w04Var, false) >> 32));
                LiquidToggleKt$LiquidToggle$4$3$1$1.updateDragFraction(this.animatable, this.thumbWidth, this.trackState, this.haptics, this.isChecked, intBitsToFloat);
                w04Var.a();
                return unit;
            default:
                float intBitsToFloat2 = Float.intBitsToFloat((int) (k41.R(w04Var, false) >> 32));
                LiquidToggleKt$LiquidToggle$4$3$1$1.updateDragFraction(this.animatable, this.thumbWidth, this.trackState, this.haptics, this.isChecked, intBitsToFloat2);
                w04Var.a();
                return unit;
        }
    }
}
