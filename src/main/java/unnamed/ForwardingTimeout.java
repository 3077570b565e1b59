/*
 * Passes each overridden Timeout operation to a delegate and returns whatever the delegate
 * returns. Chained calls therefore continue on the delegate, not on this wrapper.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout {

    /**
     * The field is public and non-final, so it can be replaced after construction. Later calls go
     * to the new target.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        // getClass throws NullPointerException for a null delegate.
        delegate.getClass();
        this.delegate = delegate;
    }

    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    public final long deadlineNanos() {
        return this.delegate.deadlineNanos();
    }

    public final Timeout deadline(long j) {
        return this.delegate.deadline(j);
    }

    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    public final Timeout timeout(long j) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        timeUnit.getClass();
        return this.delegate.timeout(j);
    }
}
