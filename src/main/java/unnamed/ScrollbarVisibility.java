/*
 * Computes a boolean from list state and overscroll offset each time it is invoked. A negative
 * offset alone always yields true. Otherwise true requires a non-empty, unsuppressed item list,
 * plus either listState.h() above zero or listState.i() above maxIndex.
 */
package unnamed;

import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController;
import kotlin.jvm.functions.Function0;

public final class ScrollbarVisibility implements Function0 {
    public final LiquidOverscrollController scrollbarState;
    public final androidx.compose.foundation.lazy.b lazyListState;
    public final int maxIndex;
    public final MutableState2 stateHolder;

    public ScrollbarVisibility(LiquidOverscrollController liquidOverscrollController, androidx.compose.foundation.lazy.b lazyListState, int maxIndex, MutableState2 stateHolder) {
        this.scrollbarState = liquidOverscrollController;
        this.lazyListState = lazyListState;
        this.maxIndex = maxIndex;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        boolean z;
        if (!((ListUiState) this.stateHolder.getValue()).items.isEmpty() && !((ListUiState) this.stateHolder.getValue()).suppressed) {
            androidx.compose.foundation.lazy.b listState = this.lazyListState;
            // Example: with maxIndex 3, h() at 0 and i() at 5, the result is true even at zero
            // offset.
            if (listState.h() > 0 || listState.i() > this.maxIndex || ((Number) this.scrollbarState.offsetAnimatable.currentValue()).floatValue() < 0.0f) {
                z = true;
            } else {
                z = false;
            }
        } else {
            // An empty or suppressed list gives true only while the offset is negative.
            if (((Number) this.scrollbarState.offsetAnimatable.currentValue()).floatValue() < 0.0f) {
                z = true;
            } else {
                z = false;
            }
        }
        return Boolean.valueOf(z);
    }
}
