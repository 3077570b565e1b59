/*
 * Closed integer range over the inherited first and last bounds, which it exposes as Comparable
 * endpoints. Any range with first greater than last counts as empty, and all empty ranges are
 * equal with hash -1.
 */
package unnamed;

public final class IntClosedRange extends IntProgressionResult implements ComparableRange {
    public static final IntClosedRange EMPTY = new IntClosedRange(1, 0, 1);

    public IntClosedRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final Comparable getStart() {
        return first;
    }

    @Override
    public final Comparable getEndInclusive() {
        return last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntClosedRange) {
            // Any two empty ranges are equal whatever their bounds. For example, 5..1 equals 1..0.
            if (isEmpty() && ((IntClosedRange) other).isEmpty()) {
                return true;
            }
            IntClosedRange range = (IntClosedRange) other;
            // Step is not compared, so ranges with the same first and last are equal even when
            // their steps differ.
            if (this.first != range.first || this.last != range.last) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        } else {
            // Example: 2..5 hashes to 2*31+5 = 67. Step is left out of the hash, as it is in
            // equals.
            return first * 31 + last;
        }
    }

    public final boolean contains(int value) {
        return first <= value && value <= last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
