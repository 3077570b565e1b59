/*
 * Immutable failure record for a terminal identity, with an optional message and cause. All three
 * fields take part in equality, hashing and the string form.
 */
package unnamed;

import com.elsalix.libterm.TerminalIdentity;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorizationFailure implements CommandFailure {
    public final TerminalIdentity identity;
    public final String message;
    public final Throwable cause;

    public AuthorizationFailure(TerminalIdentity identity, String message, Throwable cause) {
        // identity must not be null, since getClass() throws NullPointerException on null. message
        // and cause may be null.
        identity.getClass();
        this.identity = identity;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthorizationFailure)) {
            return false;
        }
        AuthorizationFailure that = (AuthorizationFailure) other;
        // identity is compared by reference, while message and cause use a null-tolerant
        // comparison.
        if (this.identity != that.identity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cause, that.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null message or cause contributes 0, matching how equals treats null.
        return (((this.identity.hashCode() * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31) + (this.cause != null ? this.cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label printed is AuthorizationFailed, not the class name.
        return "AuthorizationFailed(identity=" + this.identity + ", message=" + this.message + ", cause=" + this.cause + ")";
    }
}
