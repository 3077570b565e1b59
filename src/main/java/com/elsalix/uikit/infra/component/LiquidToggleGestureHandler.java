package com.elsalix.uikit.infra.component;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.ToggleStateRef;
import unnamed.a14;
import unnamed.bs1;
import unnamed.g46;
import unnamed.ji3;
import unnamed.w65;
import unnamed.zv0;

/**
 * Pointer input for the toggle. All drag, press and toggle handling is handed to one
 * LiquidToggleKt$LiquidToggle$4$3$1$1 block for this pointer scope.
 */
public final class LiquidToggleGestureHandler implements PointerInputEventHandler {
    public final androidx.compose.animation.core.a animatable;
    public final w65 dragOffset;
    public final ToggleStateRef trackState;
    public final zv0 gestureScope;
    public final ji3 isPressed;
    public final bs1 haptics;
    public final ji3 onToggle;
    public final ji3 enabled;

    public LiquidToggleGestureHandler(w65 w65Var, zv0 zv0Var, ToggleStateRef toggleStateRef, androidx.compose.animation.core.a aVar, bs1 bs1Var, ji3 ji3Var, ji3 ji3Var2, ji3 ji3Var3) {
        this.dragOffset = w65Var;
        this.gestureScope = zv0Var;
        this.trackState = toggleStateRef;
        this.animatable = aVar;
        this.haptics = bs1Var;
        this.isPressed = ji3Var;
        this.onToggle = ji3Var2;
        this.enabled = ji3Var3;
    }

    @Override
    public final Object invoke(a14 pointerScope, Continuation continuation) {
        ji3 ji3Var = this.enabled;
        Object g = androidx.compose.foundation.gestures.c.g(pointerScope, new LiquidToggleKt$LiquidToggle$4$3$1$1(this.dragOffset, this.gestureScope, this.trackState, this.animatable, this.haptics, this.isPressed, this.onToggle, ji3Var, null), continuation);
        // The suspended marker is returned as is; any other result becomes unit.
        return g == CoroutineSingletons.COROUTINE_SUSPENDED ? g : g46.a;
    }
}
