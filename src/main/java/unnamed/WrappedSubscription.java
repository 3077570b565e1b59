/*
 * Wraps a SubscriptionDelegate as an ObservableSource. The owner and a state snapshot are held
 * locally, while apply, isEnabled, getValue and isSuspended go straight to the delegate.
 */
package unnamed;

public final class WrappedSubscription implements ObservableSource {
    public final SubscriptionOwner source;
    public final SubscriptionDelegate delegate;
    public final PlatformPaint state;

    public WrappedSubscription(SubscriptionOwner source, SubscriptionDelegate upstream) {
        upstream.getClass();

        this.source = source;
        this.delegate = upstream;

        // State is read once, before attach, and getState returns this snapshot rather than asking
        // the delegate again.
        PlatformPaint initialState = upstream.getState();
        this.state = initialState;

        upstream.attach();
    }

    @Override
    public PlatformPaint getState() {
        return this.state;
    }

    @Override
    public SourceOwner getOwner() {
        return this.source;
    }

    @Override
    public void apply(SourceValue patch) {
        // A null patch throws NullPointerException here, before it reaches the delegate.
        patch.getClass();
        this.delegate.apply(patch);
    }

    @Override
    public boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public SourceValue getValue() {
        return this.delegate.getValue();
    }

    @Override
    public boolean isSuspended() {
        return this.delegate.isSuspended();
    }
}
