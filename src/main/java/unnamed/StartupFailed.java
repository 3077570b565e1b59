/*
 * Terminal failure record holding the terminal identity, an optional message and an optional
 * cause, with value-style equality; getMessage returns the stored message, which may be null.
 */
package unnamed;

import com.elsalix.libterm.TerminalIdentity;

public final class StartupFailed implements TerminalFailure {
    public final TerminalIdentity identity;
    public final String message;
    public final Throwable cause;

    public StartupFailed(TerminalIdentity identity, String message, Throwable cause) {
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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartupFailed)) {
            return false;
        }
        StartupFailed startupFailed = (StartupFailed) obj;
        // identity is compared by reference, and message and cause with null-tolerant areEqual,
        // which for a Throwable that keeps Object.equals means the same instance.
        if (this.identity != startupFailed.identity || 
            !kotlin.jvm.internal.Intrinsics.areEqual(this.message, startupFailed.message) || 
            !kotlin.jvm.internal.Intrinsics.areEqual(this.cause, startupFailed.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.identity.hashCode();
        // A null message or cause adds 0, so with both null the result is identity's hash times
        // 961.
        int hash31 = (hash * 31) + (this.message != null ? this.message.hashCode() : 0);
        int result = hash31 * 31;
        return result + (this.cause != null ? this.cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StartupFailed(identity=" + this.identity + ", message=" + this.message + ", cause=" + this.cause + ")";
    }
}
