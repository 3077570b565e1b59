/*
 * Pointer input for a settings row built on detectTapGestures. It passes no double-tap handler, a
 * long-press handler only when onClick holds a callback, a press handler built from the start and
 * end paddings and the enabled state, and a tap handler built from the interaction source, haptics
 * and the four remaining callbacks.
 */
package com.elsalix.uikit.infra.component;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsItemGestureHandler implements PointerInputEventHandler {
    public final State onClick;
    public final HapticFeedback haptics;
    public final long startPadding;
    public final long endPadding;
    public final MutableState isEnabled;
    public final Object interactionSource;
    public final State onLongPress;
    public final State onDragStart;
    public final State onDragEnd;
    public final State onTap;

    public SettingsItemGestureHandler(State ji3Var, HapticFeedback bs1Var, long j, long j2, MutableState ji3Var2, Object cs1Var, State ji3Var3, State ji3Var4, State ji3Var5, State ji3Var6) {
        this.onClick = ji3Var;
        this.haptics = bs1Var;
        this.startPadding = j;
        this.endPadding = j2;
        this.isEnabled = ji3Var2;
        this.interactionSource = cs1Var;
        this.onLongPress = ji3Var3;
        this.onDragStart = ji3Var4;
        this.onDragEnd = ji3Var5;
        this.onTap = ji3Var6;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        Function1 clickAction;
        // onClick is read once per invocation: if it changes from null to a callback later, long
        // press takes effect only after the pointer input restarts.
        State ji3Var = this.onClick;
        // only handled when a click callback is set
        if (((Function0) ji3Var.getValue()) != null) {
            clickAction = SettingsComponentsParts.longPressAction(this.haptics, ji3Var);
        } else {
            clickAction = null;
        }
        // Arguments follow detectTapGestures' order: double tap, long press, press, tap. With a
        // null long-press handler, a press held down still ends in a tap instead of being treated
        // as a long press.
        Object f = TapGestureDetectorKt.detectTapGestures(pointerScope, null, clickAction, SettingsComponentsParts.pressColor(this.startPadding, this.endPadding, this.isEnabled), SettingsComponentsParts.tapAction(this.interactionSource, this.haptics, this.onLongPress, this.onDragStart, this.onDragEnd, this.onTap), continuation);
        // A COROUTINE_SUSPENDED result is passed back so the detector can resume later; any other
        // result becomes Unit.
        return f == CoroutineSingletons.COROUTINE_SUSPENDED ? f : Unit.INSTANCE;
    }
}
