/*
 * Serves both the show and hide sides of a drag on the shared highlight state, chosen by the mode
 * given at construction. Mode 0 records the pointer position and shows the highlight; any other
 * value hides it.
 */
package com.elsalix.uikit.infra.interaction;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.input.pointer.PointerInputChange;

import unnamed.ShaderAnimationState;
import kotlin.Unit;

public final class GestureModeCallback implements Function1 {
    public final int mode;
    public final ShaderAnimationState highlight;

    public GestureModeCallback(ShaderAnimationState highlight, int mode) {
        this.mode = mode;
        this.highlight = highlight;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ShaderAnimationState highlight = this.highlight;
        // The cast runs before the switch, so an argument that is not a PointerInputChange fails
        // in every mode.
        PointerInputChange change = (PointerInputChange) arg;
        switch (mode) {
            case 0:
                {
                    change.getClass();
                    // pendingOffset is set before showHighlight runs, so that call already sees
                    // this change's position.
                    highlight.pendingOffset = HighlightOffsets.pointerPosition(change);
                    ShowHighlightKt.showHighlight(highlight.scope, highlight);
                    return unit;
                }
            default:
                {
                    change.getClass();
                    HideHighlightKt.hideHighlight(highlight.scope, highlight);
                    return unit;
                }
        }
    }
}
