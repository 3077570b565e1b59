/*
 * Animation spec holding a scale, a duration and an optional target. resolve maps the target
 * through the environment's value mapper and packs all three into a SpecResultImpl.
 */
package unnamed;

public final class FloatRangeSpec implements SpecSource {
    public final float scale;
    public final float duration;
    public final Object target;

    public FloatRangeSpec(float f, float f2, Object obj) {
        this.scale = f;
        this.duration = f2;
        this.target = obj;
    }

    @Override
    public final SpecResult resolve(AnimationEnvironment env) {
        Object obj = this.target;
        // A null target skips the mapper and passes null into the result.
        return new SpecResultImpl(this.scale, this.duration, obj != null ? (AnimationValue) env.valueMapper().invoke(obj) : null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatRangeSpec) {
            FloatRangeSpec floatRangeSpec = (FloatRangeSpec) obj;
            // Floats are compared with ==, so NaN fields never compare equal and 0.0f equals
            // -0.0f.
            if (floatRangeSpec.scale == this.scale && floatRangeSpec.duration == this.duration && FormatSizeIcons.areEqual(floatRangeSpec.target, this.target)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.target;
        return Float.hashCode(this.duration) + CodeHelpers.hashFloat(this.scale, (obj != null ? obj.hashCode() : 0) * 31, 31);
    }

    /**
     * This convenience form keeps only the target and takes fixed defaults for the two floats.
     */
    public FloatRangeSpec(Object obj) {
        this(1.0f, 1500.0f, obj);
    }
}
