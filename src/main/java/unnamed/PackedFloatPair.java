/*
 * Stores two floats in one long, the first in the high 32 bits and the second in the low 32,
 * compared by raw bits.
 */
package unnamed;

public final class PackedFloatPair {
    public final long packed;

    public static long pack(float f, float f2) {
        // The mask stops the second value's sign extension: -0.0f's bits are negative as an int
        // and would otherwise fill the high half with ones.
        return (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }

    public static String describe(long j) {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(Float.intBitsToFloat((int) (j >> 32)));
        sb.append(", ");
        sb.append(Float.intBitsToFloat((int) (4294967295L & j)));
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        // Equality uses raw bits, so pairs holding 0.0f and -0.0f differ.
        return obj instanceof PackedFloatPair && this.packed == ((PackedFloatPair) obj).packed;
    }

    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    public final String toString() {
        return describe(this.packed);
    }

    public PackedFloatPair(long j) {
        this.packed = j;
    }
}
