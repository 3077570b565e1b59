/*
 * Two float operations for implementers to supply: a binary combine and a unary transform.
 */
package unnamed;

public interface FloatOp {
    float combine(float f, float f2);

    float transform(float f);
}
