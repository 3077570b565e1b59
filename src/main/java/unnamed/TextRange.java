/*
 * Value class around a long that packs two int offsets, the first in the high 32 bits and the
 * second in the low 32 bits. The static helpers work on the raw packed long, so callers can use
 * them without boxing.
 */
package unnamed;

public final class TextRange {
    public static final long Zero;

    public static final int INVALID = 0;

    static {
        Zero = ComposeUtilsKt.packRange(0, 0);
    }

    public final long packedValue;

    public static boolean equalsImpl(long value, Object obj) {
        if (!(obj instanceof TextRange)) {
            return false;
        }
        return value == ((TextRange) obj).packedValue;
    }

    public TextRange(long value) {
        this.packedValue = value;
    }

    public static final boolean packedEquals(long a, long b) {
        return a == b;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    /**
     * A range is collapsed when both halves are equal, for example an empty selection at a single
     * position.
     */
    public static final boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) (range & 4294967295L);
    }

    /**
     * Length is end minus start, whatever the order of the halves. Packed (7, 3) gives start 3,
     * end 7 and length 4, and isReversed is true.
     */
    public static final int lengthOf(long range) {
        return endOf(range) - startOf(range);
    }

    public static final int endOf(long range) {
        return Math.max((int) (range >> 32), (int) (range & 4294967295L));
    }

    public static final int startOf(long range) {
        return Math.min((int) (range >> 32), (int) (range & 4294967295L));
    }

    public static final boolean isReversed(long range) {
        return ((int) (range >> 32)) > ((int) (range & 4294967295L));
    }

    public static String toStringImpl(long value) {
        // Prints "TextRange(" followed by the high value, ", ", the low value and ")".
        return CodeHelpers.concatIntPairs(
                (int) (value >> 32), (int) (value & 4294967295L), "TextRange(", ", ", ")");
    }

    public final boolean equals(Object obj) {
        return equalsImpl(this.packedValue, obj);
    }

    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
