/*
 * Decides, as a no-argument function, whether the scrollbar should be shown, using the
 * controller's offset animatable and the animation's integer state. In reverse mode, it compares a
 * scaled overscroll amount plus the state against a threshold. Otherwise, any positive state or
 * negative animated offset makes it visible.
 */
package unnamed;

import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController;

import kotlin.jvm.functions.Function0;

public final class ScrollbarVisibilityCondition implements Function0 {
    public final boolean reverse;
    public final LiquidOverscrollController scrollbarState;
    public final ScrollAnimationHolder scrollAnimation;
    public final float threshold;

    public ScrollbarVisibilityCondition(boolean reverse, LiquidOverscrollController scrollbarState, ScrollAnimationHolder scrollAnimation, float threshold) {
        this.reverse = reverse;
        this.scrollbarState = scrollbarState;
        this.scrollAnimation = scrollAnimation;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke() {
        androidx.compose.animation.core.a offsetAnimatable = scrollbarState.offsetAnimatable;
        MutableIntStateImpl offsetState = scrollAnimation.state;
        boolean reverse = this.reverse;
        float zero = 0.0F;
        boolean result;
        if (reverse) {
            float negated = -((Number) offsetAnimatable.d()).floatValue();
            // The negated animated value is clamped at 0 and divided by 0.52. For example, an
            // animated value of -1.04 gives 1.04 / 0.52 = 2, and with a state of 3 the sum 5
            // exceeds a threshold of 4, so the result is true. A positive animated value clamps to
            // 0 and leaves only the state.
            if ((!(negated < 0.0F) ? negated : zero) / 0.52F + offsetState.getIntValue() > threshold) {
                result = true;
            } else {
                result = false;
            }
        } else if (offsetState.getIntValue() > 0 || ((Number) offsetAnimatable.d()).floatValue() < 0.0F) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
