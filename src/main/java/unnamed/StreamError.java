/*
 * Value holder pairing an exception with a retryable flag, whose equality, hash and text form all
 * use both fields.
 */
package unnamed;

public final class StreamError {
    public final Exception cause;
    public final boolean retryable;

    public StreamError(Exception cause, boolean retryable) {
        this.cause = cause;
        this.retryable = retryable;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof StreamError)) return false;
        StreamError error = (StreamError) object;
        // cause must not be null, since equals and hashCode both call methods on it.
        return cause.equals(error.cause) && retryable == error.retryable;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(retryable) + (cause.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StreamError(cause=" + cause + ", retryable=" + retryable + ")";
    }
}
