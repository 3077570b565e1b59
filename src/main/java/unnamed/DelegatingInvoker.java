/*
 * A function adapter that reports its DelegateHost as both target and owner, and on invoke
 * forwards the argument to the object held by the host's delegate.
 */
package unnamed;

public final class DelegatingInvoker extends FunctionAdapter implements CallableFunction {
    public final DelegateHost source;

    public DelegatingInvoker(DelegateHost source) {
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

    @Override
    public final Object invoke(Object value) {
        ((DelegatingInvoker) this.source.delegate.getValue()).deliver(value);
        return UnitValue.INSTANCE;
    }
}
