/*
 * Pairs an overscroll controller with a scroll controller and reads the overscroll's current
 * animated offset.
 */
package unnamed;

import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController;

public final class ScrollbarMetrics {
    public final LiquidOverscrollController scrollbarState;
    public final ScrollController scrollController;

    public ScrollbarMetrics(LiquidOverscrollController liquidOverscrollController, ScrollController scrollController) {
        this.scrollbarState = liquidOverscrollController;
        this.scrollController = scrollController;
    }

    /**
     * Read on each call, so the result follows the animation while it runs.
     */
    public final float getScrollOffset() {
        return ((Number) this.scrollbarState.offsetAnimatable.currentValue()).floatValue();
    }
}
