/*
 * Pointer callback for dragging the toggle thumb. It reads the change's x through
 * LiquidToggleParts.dragX, passes it with the animatable, thumb width, track state, haptics and
 * checked state to updateDragFraction, and then consumes the change. Kind 0 and any other kind run
 * the same three steps, so the kind chosen at construction does not change behaviour.
 */
package com.elsalix.uikit.infra.component;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ToggleStateRef;

public final class LiquidToggleDragHandler implements Function1 {
    public final Animatable animatable;
    public final float thumbWidth;
    public final ToggleStateRef trackState;
    public final HapticFeedback haptics;
    public final MutableState isChecked;
    public final int kind;

    public LiquidToggleDragHandler(Animatable aVar, float f, ToggleStateRef toggleStateRef, HapticFeedback bs1Var, MutableState ji3Var, State ji3Var2, State ji3Var3, int i) {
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
        Unit unit = Unit.INSTANCE;
        PointerInputChange w04Var = (PointerInputChange) obj;
        switch (i) {
            case 0:
                float intBitsToFloat = LiquidToggleParts.dragX(w04Var);
                LiquidToggleParts.updateDragFraction(this.animatable, this.thumbWidth, this.trackState, this.haptics, this.isChecked, intBitsToFloat);
                // The change is consumed only after the update, and consuming it lets other
                // pointer handlers that check isConsumed ignore the same movement.
                w04Var.consume();
                return unit;
            default:
                float intBitsToFloat2 = LiquidToggleParts.dragX(w04Var);
                LiquidToggleParts.updateDragFraction(this.animatable, this.thumbWidth, this.trackState, this.haptics, this.isChecked, intBitsToFloat2);
                w04Var.consume();
                return unit;
        }
    }
}
