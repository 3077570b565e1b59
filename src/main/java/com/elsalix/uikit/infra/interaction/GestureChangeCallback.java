package com.elsalix.uikit.infra.interaction;

import kotlin.jvm.functions.Function2;

import unnamed.Builders;
import unnamed.Offset;
import unnamed.PointerChange;
import unnamed.ShaderAnimationState;
import unnamed.Unit;

/**
 * Per-move drag callback. Each move launches a new coroutine on the highlight scope carrying that
 * move's pointer change, rather than waiting for earlier ones.
 */
public final class GestureChangeCallback implements Function2 {
    public final ShaderAnimationState highlight;

    public GestureChangeCallback(ShaderAnimationState highlight) {
        this.highlight = highlight;
    }

    @Override
    public final Object invoke(Object changeArg, Object dragArg) {
        PointerChange change = (PointerChange) changeArg;
        Offset offset = (Offset) dragArg;
        change.getClass();
        ShaderAnimationState highlight = this.highlight;
        Builders.launch(highlight.scope, null, null, new InteractiveHighlight$gestureModifier$1$4$1(highlight, change, null), 3);
        return Unit.INSTANCE;
    }
}
