/*
 * Value object wrapping a message, with equality, hash and text form all derived from that message
 * alone.
 */
package unnamed;

public final class Invalid {
    public final String message;

    public Invalid(String message) {
        this.message = message;
    }

    @Override
    public final String toString() {
        return "Invalid(message=" + message + ")";
    }

    @Override
    public final int hashCode() {
        // message must be non-null, since hashCode and equals dereference it.
        return message.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other
                || other instanceof Invalid
                && message.equals(((Invalid) other).message);
    }
}
