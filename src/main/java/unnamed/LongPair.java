/*
 * Immutable pair of longs with a shared ZERO instance; equality compares first through
 * PackedSize.isSamePacked and second directly.
 */
package unnamed;

public final class LongPair {
    public static final LongPair ZERO;
    public final long first;
    public final long second;

    public LongPair(final long first, final long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LongPair) {
            final LongPair longPair = (LongPair) other;
            return this.first == longPair.first && this.second == longPair.second;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * hash(first) + hash(second), so (1, 2) gives 31 + 2 = 33.
        return Long.hashCode(this.second) + Long.hashCode(this.first) * 31;
    }

    static {
        ZERO = new LongPair(0L, 0L);
    }
}
