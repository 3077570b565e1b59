package unnamed;

/**
 * Float-only spec; toState ignores the converter and always wraps this.
 */
public interface FloatInterpolator extends AnimationSpecBase {
    @Override
    default VectorizedSpec toState(VectorConverter vector) {
        return new VectorizedFloatSpec(this);
    }

    /**
     * Evaluates at the full duration, so it returns the value the animation settles at.
     */
    default float getValue(float initialValue, float targetValue, float initialVelocity) {
        return getValueFromNanos(getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
    }

    float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    long getDurationNanos(float initialValue, float targetValue, float initialVelocity);

    float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);
}
