/*
 * Singleton zx0 whose a() returns a mask computed once at class load, keeping every bit of by0.k
 * that is not set in by0.i or by0.j.
 */
package unnamed;

public final class DefaultFlags extends zx0 {
    public static final DefaultFlags INSTANCE = new DefaultFlags();
    public static final int DEFAULT_FLAGS;

    static {
        b6 companion = by0.c;
        companion.getClass();
        int allKinds = by0.k;
        companion.getClass();
        int excluded = by0.i;
        companion.getClass();
        // For example, k = 0b1111, i = 0b0001 and j = 0b0100 give 0b1010.
        DEFAULT_FLAGS = ~(by0.j | excluded) & allKinds;
    }

    @Override
    public final int a() {
        return DEFAULT_FLAGS;
    }
}
