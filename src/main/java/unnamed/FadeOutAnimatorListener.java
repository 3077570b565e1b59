/*
 * Animator listener that, when an animation ends, completes the host's animation state and then
 * hands the host and stored view to AnimationHelper.dispatchOnEnd.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeOutAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedHost host;
    public final View view;

    public FadeOutAnimatorListener(AnimatedHost animatedHost, View view) {
        this.host = animatedHost;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        AnimatedHost animatedHost = this.host;
        // Set to 1 before dispatch so end handlers see the final state, also after a cancel, since
        // cancelling also ends the animation.
        animatedHost.impl.setFraction(1.0f);
        AnimationHelper.dispatchOnEnd(animatedHost, this.view);
    }
}
