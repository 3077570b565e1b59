/*
 * A scope adapter that reports the given ScopeHost as both its target and its owner and overrides
 * nothing else.
 */
package unnamed;

public final class DelegatingScope extends ScopeAdapter {
    public final ScopeHost source;

    public DelegatingScope(ScopeHost source) {
        super();
        this.source = source;
    }

    @Override
    public final ReferenceTarget getTarget() {
        return this.source;
    }

    @Override
    public final FunctionOwner getOwner() {
        return this.source;
    }
}
