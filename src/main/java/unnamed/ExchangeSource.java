/*
 * Base source that reads bytes from an Exchange's underlying source while exposing its own
 * ForwardingTimeout. When a read fails, it calls k() on the exchange's connection, finishes the
 * exchange and rethrows the original exception. finish moves the exchange from state 5 to the
 * terminal state 6.
 */
package unnamed;

import java.io.IOException;

public abstract class ExchangeSource implements StreamSource {
    public boolean closed;
    public final Exchange exchange;
    public final ForwardingTimeout timeout;

    public ExchangeSource(final Exchange exchange) {
        this.exchange = exchange;
        this.timeout = new ForwardingTimeout(((ByteSource) exchange.source).timeout());
    }

    public final void finish() {
        final Exchange exchange = this.exchange;
        final int state = exchange.state;
        if (state == 6) {
            return;
        }
        // Before the exchange enters state 6, the timeout stops forwarding to the source's
        // timeout, and that timeout has its deadline and timeout cleared. Repeat calls in state 6
        // return at once, and any other state throws.
        if (state == 5) {
            final ForwardingTimeout timeout = this.timeout;
            final Timeout delegate = timeout.delegate;
            timeout.delegate = Timeout.NONE;
            delegate.clearDeadline();
            delegate.clearTimeout();
            exchange.state = 6;
            return;
        }
        throw new IllegalStateException("state: " + exchange.state);
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public long read(final long n, final Buffer buffer) {
        try {
            buffer.getClass();
            try {
                // lets the undeclared IOException of the underlying source be caught
                if (false) {
                    throw (IOException) null;
                }
                return ((ByteSource) this.exchange.source).read(n, buffer);
            }
            catch (final IOException ex) {
                ((okhttp3.internal.connection.a) this.exchange.connection).k();
                // If the exchange is in neither state 5 nor state 6, finish throws
                // IllegalStateException, and that exception propagates in place of the
                // IOException.
                this.finish();
                throw ex;
            }
        }
        catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
