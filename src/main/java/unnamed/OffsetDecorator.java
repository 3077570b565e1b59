/*
 * Wraps another animation spec with a fixed delay. resolve resolves the delegate against the same
 * environment and wraps its result in a DelayedSpecResult carrying delayMillis.
 */
package unnamed;

public final class OffsetDecorator implements AnimationSpec {
    public final AnimationSpec delegate;
    public final long delayMillis;

    public OffsetDecorator(SpecSource specSource, long j) {
        this.delegate = specSource;
        this.delayMillis = j;
    }

    @Override
    public final SpecResult resolve(AnimationEnvironment animationEnvironment) {
        return new DelayedSpecResult(this.delegate.resolve(animationEnvironment), this.delayMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two decorators are equal when both delay and delegate are equal; anything that is not an
        // OffsetDecorator, including null, is never equal.
        if (!(obj instanceof OffsetDecorator)) {
            return false;
        }
        OffsetDecorator offsetDecorator = (OffsetDecorator) obj;
        return offsetDecorator.delayMillis == this.delayMillis && FormatSizeIcons.areEqual(offsetDecorator.delegate, this.delegate);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.delayMillis) + (this.delegate.hashCode() * 31);
    }
}
