package com.elsalix.zafiro.app.ui.viewer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.PanState;
import unnamed.ZoomLimits;
import unnamed.a14;
import unnamed.g46;
import unnamed.ji3;

/**
 * Pointer-input handler for a zoomable image; the zoom limits, pan state, scale state and offset
 * state are fixed at construction.
 */
public final class ZoomableImageHandler implements PointerInputEventHandler {

    public final ZoomLimits zoomLimits;
    public final PanState panState;
    public final ji3 scaleState;
    public final ji3 offsetState;

    public ZoomableImageHandler(ZoomLimits zoomLimits, PanState panState, ji3 scaleState, ji3 offsetState) {
        this.zoomLimits = zoomLimits;
        this.panState = panState;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(a14 pointerScope, Continuation continuation) {
        ji3 offsetState = this.offsetState;
        Object objG = androidx.compose.foundation.gestures.c.g(pointerScope, new ViewerPageContentKt$ZoomableImage$4$1$1(this.zoomLimits, this.panState, this.scaleState, offsetState, null), continuation);
        // The suspended marker must be passed back unchanged so the caller is resumed later; any
        // other result is replaced by g46.a.
        return objG == CoroutineSingletons.COROUTINE_SUSPENDED ? objG : g46.a;
    }
}
