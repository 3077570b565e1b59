/*
 * Layout result that forwards the seven interface methods a through g to a wrapped ga3 while
 * carrying the layout state: anchor item, start index, scroll values, item list, size limits,
 * orientation and content offsets. scrollBy tries a cheap scroll by shifting the already measured
 * items in place. It returns a new oo2 that shares the same item list, or null when the caller has
 * to measure again. getPackedSize combines two of the delegate's ints into one long.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class oo2 implements ga3 {
    public final MeasuredItem anchorItem;
    public final int startIndex;
    public final boolean reverseLayout;
    public final float scrollDelta;
    /**
     * Source of the values returned by a through g and by getPackedSize.
     */
    public final ga3 delegate;
    public final float extraScroll;
    public final boolean isLookahead;
    public final AgentScope layoutProvider;
    public final ScrollDelegate decorator;
    public final long constraints;
    /**
     * This list is shared with every result that scrollBy returns, and scrollBy shifts its items
     * in place, so older results see the new offsets too.
     */
    public final List items;
    public final int maxMainSize;
    public final int maxCrossSize;
    public final int itemCount;
    public final Orientation orientation;
    public final int beforeContentOffset;
    public final int afterContentOffset;

    public oo2(MeasuredItem anchorItem, int startIndex, boolean reverseLayout, float scrollDelta, ga3 delegate, float extraScroll, boolean isLookahead, AgentScope layoutProvider, ScrollDelegate decorator, long constraints, List items, int maxMainSize, int maxCrossSize, int itemCount, Orientation orientation, int beforeContentOffset, int afterContentOffset) {
        this.anchorItem = anchorItem;
        this.startIndex = startIndex;
        this.reverseLayout = reverseLayout;
        this.scrollDelta = scrollDelta;
        this.delegate = delegate;
        this.extraScroll = extraScroll;
        this.isLookahead = isLookahead;
        this.layoutProvider = layoutProvider;
        this.decorator = decorator;
        this.constraints = constraints;
        this.items = items;
        this.maxMainSize = maxMainSize;
        this.maxCrossSize = maxCrossSize;
        this.itemCount = itemCount;
        this.orientation = orientation;
        this.beforeContentOffset = beforeContentOffset;
        this.afterContentOffset = afterContentOffset;
    }

    /**
     * a through g only forward to delegate and add nothing of their own.
     */
    @Override
    public final Map a() {
        return this.delegate.a();
    }

    @Override
    public final void b() {
        this.delegate.b();
    }

    @Override
    public final int c() {
        return this.delegate.c();
    }

    @Override
    public final Function1 d() {
        return this.delegate.d();
    }

    @Override
    public final int e() {
        return this.delegate.e();
    }

    @Override
    public final Function2 f() {
        return this.delegate.f();
    }

    @Override
    public final Function1 g() {
        return this.delegate.g();
    }

    // Shifts the visible items by delta in place; returns null when a full remeasure is needed instead
    public final oo2 scrollBy(int delta, boolean fromFling) {
        // Lookahead results and empty item lists never take the in-place path.
        if (this.isLookahead || this.items.isEmpty()) {
            return null;
        }
        MeasuredItem anchor = this.anchorItem;
        if (anchor == null) {
            return null;
        }
        int anchorSize = anchor.sizeWithSpacing();
        // startIndex is checked against the anchor's size with spacing. For example, startIndex 30
        // and size 100 allow delta 20 (new index 10), while delta 40 gives -10 and returns null.
        int newIndex = this.startIndex - delta;
        if (newIndex < 0 || newIndex >= anchorSize) {
            return null;
        }
        MeasuredItem first = (MeasuredItem) h70.t0(this.items);
        MeasuredItem last = (MeasuredItem) h70.B0(this.items);
        // A fixed first or last item rules out shifting in place.
        if (!first.fixed && !last.fixed) {
            int firstOffset = first.offset;
            int crossLimit = this.maxCrossSize;
            int mainLimit = this.maxMainSize;
            // For a negative delta, the first item's end beyond maxMainSize and the last item's
            // end beyond maxCrossSize must both exceed -delta. Otherwise, maxMainSize minus the
            // first offset and maxCrossSize minus the last offset must both exceed delta; for
            // example, delta 5 with limit 100 and offset 90 leaves room 10 on that side.
            if (delta < 0) {
                int firstEnd = (first.sizeWithSpacing() + firstOffset) - mainLimit;
                int lastOffset = last.offset;
                if (Math.min(firstEnd, (last.sizeWithSpacing() + lastOffset) - crossLimit) <= (-delta)) {
                    return null;
                }
            } else if (Math.min(mainLimit - firstOffset, crossLimit - last.offset) <= delta) {
                return null;
            }
            int size = this.items.size();
            boolean canScroll = this.reverseLayout;
            int index = 0;
            while (index < size) {
                MeasuredItem item = (MeasuredItem) this.items.get(index);
                int[] offsets = item.placementOffsets;
                // Fixed items keep their positions and only the others move.
                if (!item.fixed) {
                    item.offset += delta;
                    int length = offsets.length;
                    for (int i = 0; i < length; i++) {
                        // Only the main-axis entries of placementOffsets move by delta (odd when
                        // vertical, even when horizontal); the others stay as they are.
                        if ((this.orientation == Orientation.Vertical) == ((i & 1) != 0)) {
                            offsets[i] = offsets[i] + delta;
                        }
                    }
                    // With fromFling, Strings.consume is called once per part with the animator
                    // state stored under the item's key.
                    if (fromFling) {
                        int partCount = item.parts.size();
                        for (int i = 0; i < partCount; i++) {
                            Strings.consume(((KeyMap) item.animator.states).get(item.key));
                        }
                    }
                }
                index++;
            }
            // The third constructor argument becomes true if it already was true or if delta is
            // positive. The returned result also stores delta as scrollDelta and newIndex as
            // startIndex.
            if (canScroll || delta > 0) {
                canScroll = true;
            }
            return new oo2(this.anchorItem, newIndex, canScroll, delta, this.delegate, this.extraScroll, this.isLookahead, this.layoutProvider, this.decorator, this.constraints, this.items, this.maxMainSize, this.maxCrossSize, this.itemCount, this.orientation, this.beforeContentOffset, this.afterContentOffset);
        }
        return null;
    }

    // Packs e() into the high and c() into the low 32 bits
    public final long getPackedSize() {
        ga3 measureResult = this.delegate;
        // c() is masked to 32 bits so that a negative value does not sign-extend into the high
        // half; for example, e() = 2 and c() = 3 give 0x0000000200000003.
        return (((long) measureResult.e()) << 32) | (measureResult.c() & 0xffffffffL);
    }
}
