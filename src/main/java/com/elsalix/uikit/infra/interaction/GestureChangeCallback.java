/*
 * Handles a drag change by launching, in the highlight state's own coroutine scope, a job that
 * snaps the highlight to the change's position. The call returns Unit at once without waiting for
 * that job.
 */
package com.elsalix.uikit.infra.interaction;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ShaderAnimationState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class GestureChangeCallback implements Function2 {
    public final ShaderAnimationState highlight;

    public GestureChangeCallback(ShaderAnimationState highlight) {
        this.highlight = highlight;
    }

    @Override
    public final Object invoke(Object changeArg, Object dragArg) {
        // The second argument is ignored; a first argument that is not a PointerInputChange fails
        // this cast.
        PointerInputChange change = (PointerInputChange) changeArg;
        change.getClass();
        ShaderAnimationState highlight = this.highlight;
        BuildersKt.launch(highlight.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SnapToDragPositionKt.snapToDragPosition(highlight, change, continuation));
        return Unit.INSTANCE;
    }
}
