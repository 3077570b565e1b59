/*
 * Declares long-to-long mappings, some of them relative to another PlatformVector, plus a bounds
 * query, methods that take float matrices, a flag E and a value v.
 */
package unnamed;

public interface PlatformVector {
    boolean E();

    long H(long value);

    long J(long value);

    PlatformVector M();

    long W(PlatformVector other, long value);

    long Z(long value);

    long g0(PlatformVector other, long value);

    BoundsModel h0(PlatformVector other, boolean flag);

    long j(long value);

    long j0(long value);

    void p(float[] matrix);

    void q(PlatformVector other, float[] matrix);

    long v();
}
