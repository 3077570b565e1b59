/*
 * Two-dimensional float offset packed into one long. Static helpers unpack both halves, do
 * arithmetic on each component and repack the results, while the wrapper class gives equality on
 * the raw bits. Each helper repeats the same unpack and pack steps, so the bit layout must match
 * across all of them.
 */
package unnamed;

// x and y are stored as raw float bits in the high and low 32 bits
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    // bit 1 of mask keeps the current x (otherwise 0), bit 2 keeps the current y (otherwise y)
    public static long copyWith(float y, int mask, long offset) {
        float x2 = (mask & 1) != 0 ? Float.intBitsToFloat((int) (offset >> 32)) : 0.0F;
        float y2 = (mask & 2) != 0 ? Float.intBitsToFloat((int) (offset & 4294967295L)) : y;

        // The y bits are masked to 32 so that a negative int from floatToRawIntBits does not
        // sign-extend into the x half.
        return ((long) Float.floatToRawIntBits(x2) << 32) | (4294967295L & Float.floatToRawIntBits(y2));
    }

    public static final long div(long offset, float scale) {
        // A zero scale follows float rules and gives infinities or NaN instead of throwing.
        float x2 = Float.intBitsToFloat((int) (offset >> 32)) / scale;
        float y2 = Float.intBitsToFloat((int) (offset & 4294967295L)) / scale;
        return ((long) Float.floatToRawIntBits(x2) << 32) | (4294967295L & Float.floatToRawIntBits(y2));
    }

    public static final boolean isEqual(long xFloat, long yFloat) {
        // Compares raw bits, so 0.0 and -0.0 count as different, and NaNs with the same bit
        // pattern count as equal.
        return xFloat == yFloat;
    }

    public static final float getDistance(long x) {
        float x2 = Float.intBitsToFloat((int) (x >> 32));
        float y = Float.intBitsToFloat((int) (x & 4294967295L));

        // Euclidean length of the offset; for example, (3, 4) gives 5.
        return (float) Math.sqrt((y * y) + (x2 * x2));
    }

    public static final long minus(long x, long y) {
        float x2 = Float.intBitsToFloat((int) (x >> 32)) - Float.intBitsToFloat((int) (y >> 32));
        float y2 = Float.intBitsToFloat((int) (x & 4294967295L)) - Float.intBitsToFloat((int) (y & 4294967295L));
        return ((long) Float.floatToRawIntBits(x2) << 32) | (4294967295L & Float.floatToRawIntBits(y2));
    }

    public static final long plus(long x, long y) {
        float x2 = Float.intBitsToFloat((int) (x >> 32));
        float x3 = Float.intBitsToFloat((int) (y >> 32)) + x2;
        float y2 = Float.intBitsToFloat((int) (x & 4294967295L));
        float y3 = Float.intBitsToFloat((int) (y & 4294967295L)) + y2;
        return ((long) Float.floatToRawIntBits(x3) << 32) | (4294967295L & Float.floatToRawIntBits(y3));
    }

    public static final long times(long offset, float scale) {
        float x2 = Float.intBitsToFloat((int) (offset >> 32)) * scale;
        float y2 = Float.intBitsToFloat((int) (offset & 4294967295L)) * scale;
        return ((long) Float.floatToRawIntBits(x2) << 32) | (4294967295L & Float.floatToRawIntBits(y2));
    }

    public static String toOffsetString(long j) {
        // Both sign bits are cleared before the comparison with a fixed pattern, so a value that
        // matches it with either sign prints as Offset.Unspecified.
        if ((0x7fffffff7fffffffL & j) != 9205357640488583168L) {
            float x = Float.intBitsToFloat((int) (j >> 32));
            float y = Float.intBitsToFloat((int) (j & 4294967295L));
            String xString = FloatFormatting.format(x);
            String yString = FloatFormatting.format(y);
            return CodeHelpers.concat("Offset(", xString, ", ", yString, ")");
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedOffset) && this.packedValue == ((PackedOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toOffsetString(this.packedValue);
    }
}
