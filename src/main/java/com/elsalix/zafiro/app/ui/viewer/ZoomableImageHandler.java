/*
 * Handles pointer input for a zoomable image. For each gesture, awaitEachGesture runs
 * ZoomableGestureSuspend with the bitmap and the three states held since construction, so one
 * handler serves every gesture until the pointer-input coroutine ends. The states are shared with
 * the composable that built the handler.
 */
package com.elsalix.zafiro.app.ui.viewer;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ZoomableImageHandler implements PointerInputEventHandler {

    public final ImageBitmap zoomLimits;
    public final MutableFloatState panState;
    public final MutableState scaleState;
    public final State offsetState;

    public ZoomableImageHandler(ImageBitmap zoomLimits, MutableFloatState panState, MutableState scaleState, State offsetState) {
        this.zoomLimits = zoomLimits;
        this.panState = panState;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        // offsetState is captured through a local, while the lambda reads the other three through
        // this.
        State offsetState = this.offsetState;
        Object objG = ForEachGestureKt.awaitEachGesture(pointerScope, (scope, c) -> ZoomableGestureSuspendKt.ZoomableGestureSuspend((AwaitPointerEventScope) scope, this.zoomLimits, this.panState, this.scaleState, offsetState, (Continuation) c), continuation);
        // The suspended marker must be passed back unchanged so the caller is resumed later; any
        // other result is replaced by Unit.
        return objG == CoroutineSingletons.COROUTINE_SUSPENDED ? objG : Unit.INSTANCE;
    }
}
