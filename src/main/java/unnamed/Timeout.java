/*
 * Deadline and timeout holder. deadline stores an absolute System.nanoTime value, timeout stores a
 * duration in nanoseconds, and throwIfReached checks for thread interruption and then for the
 * deadline. The clear methods reset each part on its own, and every setter returns this for
 * chaining.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    public static final NoOpTimeout NONE = new NoOpTimeout();
    public boolean hasDeadline;
    public long deadlineNanos;
    public long timeoutNanos;

    public Timeout clearDeadline() {
        // Only the flag is reset. The old deadlineNanos value stays, but deadlineNanos() no longer
        // returns it.
        this.hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    public long deadlineNanos() {
        if (this.hasDeadline) {
            return this.deadlineNanos;
        }
        // Asking for the deadline when none is set goes to Errors.illegalState.
        Errors.illegalState("No deadline");
        return 0L;
    }

    public Timeout deadline(long deadlineNanos) {
        this.hasDeadline = true;
        this.deadlineNanos = deadlineNanos;
        return this;
    }

    public boolean hasDeadline() {
        return this.hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        // Interruption is checked first, so an interrupted thread gets "interrupted" even when the
        // deadline has also passed.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        } else if (this.hasDeadline && this.deadlineNanos - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    // The timeout is given in milliseconds.
    public Timeout timeout(long l) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        timeUnit.getClass();
        if (l >= 0) {
            // For example, 1500 ms becomes 1,500,000,000 ns, and 0 is accepted and stored as 0.
            this.timeoutNanos = timeUnit.toNanos(l);
            return this;
        }
        // Negative values are passed to Errors.illegalArgument with the value in the message.
        Errors.illegalArgument(SSLContextCreator.concatLongStr(l, "timeout < 0: "));
        return (Timeout) null;
    }
}
