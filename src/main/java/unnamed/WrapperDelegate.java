/*
 * Wraps one DelegateTarget as an ErrorDetail2 without adding behavior.
 */
package unnamed;

public final class WrapperDelegate implements ErrorDetail2 {
    public final DelegateTarget delegate;

    public WrapperDelegate(DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
