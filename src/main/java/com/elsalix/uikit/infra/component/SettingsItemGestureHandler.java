package com.elsalix.uikit.infra.component;

import androidx.compose.foundation.gestures.v;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

import unnamed.HapticActionLambda;
import unnamed.TapCallbackLambda;
import unnamed.a14;
import unnamed.bs1;
import unnamed.cs1;
import unnamed.g46;
import unnamed.ji3;

/**
 * Pointer input for a settings item. Passes three things: an optional click action, a block
 * holding the paddings and enabled state, and a tap callback with the long-press, drag and tap
 * handlers.
 */
public final class SettingsItemGestureHandler implements PointerInputEventHandler {
    public final ji3 onClick;
    public final bs1 haptics;
    public final long startPadding;
    public final long endPadding;
    public final ji3 isEnabled;
    public final cs1 interactionSource;
    public final ji3 onLongPress;
    public final ji3 onDragStart;
    public final ji3 onDragEnd;
    public final ji3 onTap;

    public SettingsItemGestureHandler(ji3 ji3Var, bs1 bs1Var, long j, long j2, ji3 ji3Var2, cs1 cs1Var, ji3 ji3Var3, ji3 ji3Var4, ji3 ji3Var5, ji3 ji3Var6) {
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
    public final Object invoke(a14 pointerScope, Continuation continuation) {
        HapticActionLambda clickAction;
        ji3 ji3Var = this.onClick;
        // only handled when a click callback is set
        if (((Function0) ji3Var.getValue()) != null) {
            // The click action is chosen from onClick's value when invoke starts. A callback set
            // afterwards is seen only on the next invoke.
            clickAction = new HapticActionLambda(this.haptics, 11, ji3Var);
        } else {
            clickAction = null;
        }
        Object f = v.f(pointerScope, clickAction, new SettingsItemSurfaceKt$SettingsItemSurface$interactiveModifier$2$1$2(this.startPadding, this.endPadding, this.isEnabled, null), new TapCallbackLambda(this.interactionSource, this.haptics, this.onLongPress, this.onDragStart, this.onDragEnd, this.onTap, 3), continuation, 1);
        // The suspended marker is returned as is; any other result becomes unit.
        return f == CoroutineSingletons.COROUTINE_SUSPENDED ? f : g46.a;
    }
}
