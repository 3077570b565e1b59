/*
 * Wraps a long that packs two ints, width in the high 32 bits and height in the low 32, with value
 * equality and a "W x H" string form.
 */
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long value) {
        this.packedValue = value;
    }

    public final boolean equals(Object other) {
        return equalsPacked(this.packedValue, other);
    }

    /**
     * Static so the comparison can run on a raw long; true only for another PackedSize with the
     * same bits.
     */
    public static boolean equalsPacked(long packedValue, Object other) {
        if (!(other instanceof PackedSize)) {
            return false;
        }
        return packedValue == ((PackedSize) other).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        long theValue = this.packedValue;
        return toDisplayString(theValue);
    }

    public static final boolean isSamePacked(long obj1, long obj2) {
        return obj1 == obj2;
    }

    public static String toDisplayString(long value) {
        // For example, 0x0000000A00000014 gives width 10 and height 20, shown as "10 x 20".
        int width = (int) (value >> 32);
        // A height with bit 31 set shows as negative after the int cast.
        int height = (int) (value & 0xFFFFFFFFL);
        return width + " x " + height;
    }
}
