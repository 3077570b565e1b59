/*
 * Single-method contract mapping one float value to another float.
 */
package unnamed;

public interface Interpolator {
    float transform(float f);
}
