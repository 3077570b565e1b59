/*
 * Measures the items of a lazy layout by index. It gets each item's key, content type and
 * measurables from the providers, caches the resulting placeables by index, and packs them with
 * arrangement, padding, spacing and alignment into a LazyMeasuredItem. The constructor derives a
 * constraints value from the incoming constraints for callers to pass back into measureItem.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.ArrayList;
import java.util.List;

public final class LazyMeasuredItemProvider {
    public final MeasureScope measureScope;
    public final int itemCount;
    public final int spacing;
    public final Arrangement arrangement;
    public final int startPadding;
    public final int endPadding;
    public final long alignmentBits;
    public final androidx.compose.foundation.lazy.b lazyLayoutConfig;
    public final LazyCache cache;
    public final LazyItemProvider itemProvider;
    public final MeasureScope measurableProvider;
    /**
     * Built from 0 and the incoming maximum width for one pair, and 0 and Integer.MAX_VALUE for
     * the other.
     */
    public final long constraints;

    public LazyMeasuredItemProvider(long constraintsIn, LazyItemProvider itemProvider, MeasureScope measureScope,
            int itemCount, int spacing, Arrangement arrangement, int startPadding, int endPadding,
            long alignmentBits, androidx.compose.foundation.lazy.b lazyLayoutConfig) {
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.alignmentBits = alignmentBits;
        this.lazyLayoutConfig = lazyLayoutConfig;
        LazyCache cache = Defaults2.defaultValue;
        this.cache = new LazyCache();
        this.itemProvider = itemProvider;
        this.measurableProvider = measureScope;
        this.constraints = ConstraintsFactory.create(
                0, ConstraintUtils.maxWidthOf(constraintsIn), 0, Integer.MAX_VALUE, 5);
    }

    /**
     * Uses the constraints argument, not the field, for measuring. The field is only the value
     * prepared for callers.
     */
    public final LazyMeasuredItem measureItem(int index, long constraints) {
        LazyItemProvider provider = itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.getContentType(index);
        LazyCache cacheRef = this.cache;
        // The cache is keyed by index alone. A second call for the same index reuses the first
        // placeables even if different constraints are passed. On a miss, each measurable is
        // measured once and the list is stored.
        List list = (List) cacheRef.get(index);
        int zero = 0;
        if (list == null) {
            List measurables = measurableProvider.getMeasurables(index);
            int size = measurables.size();
            ArrayList placeables = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                placeables.add(((Measurable) measurables.get(i)).measure(constraints));
            }
            cacheRef.put(index, placeables);
            list = placeables;
        }
        int spacingOrZero;
        // Only the last item gets no trailing spacing. With itemCount 5, index 4 gets 0 and
        // indexes 0 to 3 get spacing.
        if (index != itemCount - 1) {
            spacingOrZero = spacing;
        } else {
            spacingOrZero = zero;
        }
        // The layout direction is read on every call, so a direction change shows in newly
        // measured items.
        LayoutDirection layoutDirection = measureScope.layoutDirectionSource.getLayoutDirection();
        PlacementConfig placementConfig = this.lazyLayoutConfig.o;
        Arrangement arrangement = this.arrangement;
        int startPadding = this.startPadding;
        int endPadding = this.endPadding;
        long alignmentBits = this.alignmentBits;
        return new LazyMeasuredItem(index, list, arrangement, layoutDirection, startPadding, endPadding,
                spacingOrZero, alignmentBits, key, contentType, placementConfig, constraints);
    }
}
