/*
 * Float helpers for angles and 2D vectors, with vector results packed into a long by
 * PackedFloatPair.pack: an angle wrapped into [0, TAU), a unit vector, linear interpolation, a
 * remainder kept non-negative, and a vector built from a length and an angle.
 */
package unnamed;

public abstract class AngleMath {
    public static final float PI = 3.1415927410125732f;
    public static final float TAU = 6.2831854820251465f;
    public static final long ZERO = PackedFloatPair.pack(0.0f, 0.0f);

    public static final float angleOf(float f, float x2) {
        // atan2 gives a value in (-PI, PI]. Adding TAU and then taking % TAU lifts negative
        // angles: f = 0 and x2 = -1 give atan2 = -PI/2, which becomes 3PI/2.
        return (((float) Math.atan2(x2, f)) + TAU) % TAU;
    }

    public static final long normalize(float f, float f2) {
        float sqrt = (float) Math.sqrt((f2 * f2) + (f * f));
        // A NaN or zero length fails this test and goes to Errors.j. For (3, 4) the length is 5,
        // so (0.6, 0.8) is packed.
        if (sqrt > 0.0f) {
            return PackedFloatPair.pack(f / sqrt, f2 / sqrt);
        }
        Errors.j("Required distance greater than zero");
        return 0L;
    }

    public static final float lerp(float start, float stop, float amount) {
        return ((1.0f - amount) * start) + (stop * amount);
    }

    public static final float positiveMod(float $this$positiveMod, float mod) {
        return (($this$positiveMod % mod) + mod) % mod;
    }

    public static long fromAngle(float distance, float angleRadians) {
        return OffsetMath.plus(OffsetMath.times(PackedFloatPair.pack((float) Math.cos(angleRadians), (float) Math.sin(angleRadians)), distance), ZERO);
    }

}
