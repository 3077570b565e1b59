package com.elsalix.uikit.infra.interaction;

import kotlin.jvm.functions.Function1;

import unnamed.Builders;
import unnamed.PointerChange;
import unnamed.ShaderAnimationState;
import unnamed.Unit;

/**
 * One class serves two drag callbacks, chosen by mode. Mode 0 is drag start and any other value is
 * drag end, as wired in DragGestureHandler.
 */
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
        PointerChange change = (PointerChange) arg;
        switch (mode) {
            case 0:
                {
                    change.getClass();
                    // The press position is stored before the launch so the launched coroutine
                    // reads the new point.
                    highlight.pressPosition = change.position;
                    Builders.launch(highlight.scope, null, null, new InteractiveHighlight$gestureModifier$1$1$1(highlight, null), 3);
                    return unit;
                }
            default:
                {
                    change.getClass();
                    Builders.launch(highlight.scope, null, null, new InteractiveHighlight$gestureModifier$1$2$1(highlight, null), 3);
                    return unit;
                }
        }
    }
}
