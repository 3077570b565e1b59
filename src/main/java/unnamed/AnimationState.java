/*
 * Holds an animated value in observable state together with its velocity, which is kept as a
 * vector and converted back to the value type through the converter on each read. The full
 * constructor either starts from the velocity vector it is given, or derives a vector from the
 * starting value and resets it. The short constructor marks both timestamps with Long.MIN_VALUE
 * and starts with isRunning false.
 */
package unnamed;

public final class AnimationState implements StateHolder {
    public final VectorConverter owner;
    public final MutableState2 valueState;
    public AnimationVector animationState;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(VectorConverter converter, Object value, AnimationVector initialVelocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.owner = converter;
        this.valueState = androidx.compose.runtime.g.i(value);
        AnimationVector vector;
        // A supplied velocity is passed through Builders.copy, and the result becomes the velocity
        // vector.
        if (initialVelocity != null) {
            vector = Builders.copy(initialVelocity);
        } else {
            // With no velocity, the converter builds a vector from the value so it has the value's
            // shape, and reset clears it.
            vector = (AnimationVector) converter.toVector().invoke(value);
            vector.reset();
        }
        this.animationState = vector;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    public AnimationState(VectorConverter converter, Object value, AnimationVector initialVelocity, int mask) {
        // Bit 4 of mask drops the supplied velocity. For example, mask 4 or 6 builds the velocity
        // from the value, while mask 0 keeps initialVelocity.
        this(converter, value, (mask & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Converted from the stored vector on every call, so each read reflects the current contents
     * of animationState.
     */
    public final Object getVelocity() {
        return this.owner.fromVector().invoke(this.animationState);
    }

    @Override
    public final Object getValue() {
        return ((MutableState) this.valueState).getValue();
    }

    @Override
    public final String toString() {
        return "AnimationState(value=" + ((MutableState) this.valueState).getValue() + ", velocity=" + this.getVelocity() + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }
}
