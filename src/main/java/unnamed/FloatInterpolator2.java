package unnamed;

/**
 * Single-method interface mapping a tween object and a float to a result.
 */
public interface FloatInterpolator2 {
    Object interpolate(Object tween, float n);
}
