/*
 * Represents a terminal failure for an SSH connection. Its identity is fixed to
 * TerminalIdentity.Ssh, and it carries an optional message, host, port and cause. equals compares
 * all five fields, and hashCode combines them with 31, counting each null field as 0.
 */
package unnamed;

import com.elsalix.libterm.TerminalIdentity;

public final class SshConnectionFailed implements TerminalFailure {
    public final TerminalIdentity identity;
    public final String message;
    public final String host;
    public final Integer port;
    public final Throwable cause;

    /**
     * No argument is null-checked, so any of the four may be null.
     */
    public SshConnectionFailed(String message, String host, Integer port, Throwable cause) {
        TerminalIdentity ssh = TerminalIdentity.Ssh;
        // Set from TerminalIdentity.Ssh on every construction, so callers cannot choose the
        // identity.
        this.identity = ssh;
        this.message = message;
        this.host = host;
        this.port = port;
        this.cause = cause;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SshConnectionFailed)) {
            return false;
        }
        SshConnectionFailed other = (SshConnectionFailed) o;
        // The identity is compared by reference.
        if (identity != other.identity) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(host, other.host)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(port, other.port)) {
            return false;
        }
        // Throwable does not override equals, so unless the cause's class does, two failures with
        // different exception objects are unequal even when their text matches.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(cause, other.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with every optional field null, the result is identity.hashCode() × 31 × 31 ×
        // 31 × 31, since each null adds 0 before the next multiplication.
        int hash = identity.hashCode() * 31;
        String message = this.message;
        int h1 = (hash + (message == null ? 0 : message.hashCode())) * 31;
        String host = this.host;
        int h2 = (h1 + (host == null ? 0 : host.hashCode())) * 31;
        Integer port = this.port;
        int h3 = (h2 + (port == null ? 0 : port.hashCode())) * 31;
        Throwable cause = this.cause;
        return h3 + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SshConnectionFailed(identity=" + identity + ", message=" + message + ", host=" + host + ", port=" + port + ", cause=" + cause + ")";
    }
}
