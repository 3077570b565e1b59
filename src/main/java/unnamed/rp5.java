/*
 * Provides one shared sp5 instance that always returns o70.g from a(), null from b() and NaN from
 * z().
 */
package unnamed;

public final class rp5 implements sp5 {
    public static final rp5 a = new rp5();

    @Override
    public final long a() {
        int unused = o70.h;
        return o70.g;
    }

    @Override
    public final lu b() {
        return null;
    }

    @Override
    public final float z() {
        return Float.NaN;
    }
}
