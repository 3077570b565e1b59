/*
 * Wraps a swipe-to-dismiss gesture as a pointer-input handler. On every invocation it builds a new
 * gesture block from the offset state, swipe settings, threshold and dismiss state given to the
 * constructor. That block runs through a suspending helper together with the pointer scope.
 */
package com.elsalix.uikit.infra.component;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.DensityScope;
import unnamed.MutableState2;
import unnamed.SwipeSettings;
import unnamed.Unit;

public final class SwipeDismissPointerHandler implements PointerInputEventHandler {
    public final MutableState2 offsetState;
    public final SwipeSettings settings;
    public final float threshold;
    public final MutableState2 dismissState;

    public SwipeDismissPointerHandler(MutableState2 offsetState, SwipeSettings settings, float threshold, MutableState2 dismissState) {
        this.offsetState = offsetState;
        this.settings = settings;
        this.threshold = threshold;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke(DensityScope scope, Continuation continuation) {
        MutableState2 dismissState = this.dismissState;
        MutableState2 offsetState = this.offsetState;
        SwipeSettings settings = this.settings;
        float threshold = this.threshold;
        Object result = androidx.compose.foundation.gestures.c.g(scope,
                new SwipeDismissSettingsItemCardKt$SwipeDismissSettingsItemCard$1$1$1(offsetState, settings, threshold, dismissState, null),
                continuation);
        // A suspended helper returns the suspension marker, which must be passed up unchanged so
        // the coroutine can resume later. Any other result means the gesture loop ended, and it is
        // reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
