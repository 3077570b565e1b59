/*
 * Click handler for a floating-ball action button: it plays feedback constant 6 on the target,
 * optionally starts an animation on the shared animatable, then runs the action callback.
 */
package com.elsalix.zafiro.remoteview.floatingball;

import androidx.compose.animation.core.a;

import kotlin.jvm.functions.Function0;

import unnamed.AgentScope;
import unnamed.Builders;
import unnamed.FeedbackPerformer;
import unnamed.Unit;
import unnamed.ViewFeedbackPerformer;

public final class FloatingBallActionClick implements Function0 {
    public final FeedbackPerformer target;
    public final boolean animate;
    public final AgentScope scope;
    public final Function0 onAction;
    public final a animatable;

    public FloatingBallActionClick(FeedbackPerformer target, boolean animate, AgentScope agentScope, Function0 onAction, a animatable) {
        this.target = target;
        this.animate = animate;
        this.scope = agentScope;
        this.onAction = onAction;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke() {
        ((ViewFeedbackPerformer) this.target).perform(6);
        // The animation coroutine is launched and not awaited, so onAction runs straight away,
        // alongside the animation rather than after it finishes.
        if (this.animate) {
            FloatingBallCardKt$FloatingBallActionButton$2$1$1 block = new FloatingBallCardKt$FloatingBallActionButton$2$1$1(this.animatable, null);
            Builders.launch(this.scope, null, null, block, 3);
        }
        this.onAction.invoke();
        return Unit.INSTANCE;
    }
}
