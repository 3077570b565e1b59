/*
 * awaitEachGesture runs the block again after each gesture ends, with the same state objects each
 * time, so the drag offset, pressed flag and animatable carry over from one gesture to the next
 * unless the block resets them. The handler itself keeps no state besides the references passed
 * in.
 */
package com.elsalix.uikit.infra.component;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.ToggleStateRef;

/**
 * Pointer input for the toggle. All drag, press and toggle handling is handed to one
 * LiquidToggleParts.toggleGesture block for this pointer scope.
 */
public final class LiquidToggleGestureHandler implements PointerInputEventHandler {
    public final Animatable animatable;
    public final MutableFloatState dragOffset;
    public final ToggleStateRef trackState;
    public final Density gestureScope;
    public final MutableState isPressed;
    public final HapticFeedback haptics;
    /**
     * onToggle and enabled are passed on as State holders without being read here, so the gesture
     * block receives the holders rather than values fixed at construction.
     */
    public final State onToggle;
    public final State enabled;

    public LiquidToggleGestureHandler(MutableFloatState w65Var, Density zv0Var, ToggleStateRef toggleStateRef, Animatable aVar, HapticFeedback bs1Var, MutableState ji3Var, State ji3Var2, State ji3Var3) {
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
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        State ji3Var = this.enabled;
        Object g = ForEachGestureKt.awaitEachGesture(pointerScope, LiquidToggleParts.toggleGesture(this.dragOffset, this.gestureScope, this.trackState, this.animatable, this.haptics, this.isPressed, this.onToggle, ji3Var), continuation);
        // A COROUTINE_SUSPENDED result is returned as is so the pointer coroutine can resume
        // later; any other result becomes Unit.
        return g == CoroutineSingletons.COROUTINE_SUSPENDED ? g : Unit.INSTANCE;
    }
}
