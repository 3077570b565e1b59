/*
 * Computes the horizontal x-position of a cursor offset in a text layout and keeps the last result
 * in a one-entry cache keyed by offset, direction and line-edge state.
 */
package unnamed;

public final class CursorPositionCache {
    public final TextLayoutData layout;
    /**
     * Starts at -1, which no key from a non-negative offset can equal, so the first lookup misses.
     */
    public int cachedKey;
    public float cachedPosition;

    public CursorPositionCache(TextLayoutData layout) {
        this.layout = layout;
        this.cachedKey = -1;
    }

    public final float getCursorXPosition(int offset, boolean upstream, boolean cache, boolean usePrimaryDirection) {
        int directionSlot = 1;
        TextLayoutData layout = this.layout;
        int atLineEdge;
        // Line-edge state is checked only for upstream lookups; downstream ones count as not at an
        // edge.
        if (upstream) {
            int line = SharedUtils.lineForOffset(layout.staticLayout, offset, upstream);
            int lineStart = layout.staticLayout.getLineStart(line);
            int lineEnd = layout.getLineEnd(line);
            if (offset == lineStart || offset == lineEnd) {
                atLineEdge = 1;
            } else {
                atLineEdge = 0;
            }
        } else {
            atLineEdge = 0;
        }

        // The key packs the offset with the direction and line-edge state into one int.
        int base = offset * 4;
        // Slots are: primary at an edge 0, primary inside 1, secondary at an edge 2, secondary
        // inside 3. Offset 5, secondary and inside gives key 23.
        if (usePrimaryDirection) {
            if (atLineEdge != 0) {
                directionSlot = 0;
            }
        } else {
            directionSlot = atLineEdge != 0 ? 2 : 3;
        }
        int key = base + directionSlot;
        if (this.cachedKey == key) {
            return this.cachedPosition;
        }

        float position;
        if (usePrimaryDirection) {
            position = layout.getPrimaryHorizontal(offset, upstream);
        } else {
            position = layout.getSecondaryHorizontal(offset, upstream);
        }

        // With cache false the value is returned, but the stored entry is left as it was.
        if (cache) {
            this.cachedKey = key;
            this.cachedPosition = position;
        }

        return position;
    }
}
