/*
 * Ends a gesture by resetting the shared highlight state against the coroutine scope that the same
 * state carries, then returning Unit.
 */
package com.elsalix.uikit.infra.interaction;

import kotlin.jvm.functions.Function0;

import unnamed.ShaderAnimationState;
import kotlin.Unit;

public final class GestureEndCallback implements Function0 {
    public final ShaderAnimationState highlight;

    public GestureEndCallback(ShaderAnimationState highlight) {
        this.highlight = highlight;
    }

    @Override
    public final Object invoke() {
        ShaderAnimationState highlight = this.highlight;
        ResetHighlightKt.resetHighlight(highlight.scope, highlight);
        return Unit.INSTANCE;
    }
}
