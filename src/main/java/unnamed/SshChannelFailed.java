/*
 * Immutable terminal failure for an SSH channel that carries a message and an optional cause, with
 * value-style equality, hash and text forms.
 */
package unnamed;

import com.elsalix.libterm.TerminalIdentity;

public final class SshChannelFailed implements TerminalFailure {
    public final TerminalIdentity identity;
    public final String message;
    public final Throwable cause;

    // Bit 4 of defaults drops the given cause.
    public SshChannelFailed(int defaults, String message, Throwable cause) {
        // The identity is always Ssh, so two instances differ only by message and cause.
        this.identity = TerminalIdentity.Ssh;
        this.message = message;
        // For example, defaults 4 stores null, while defaults 0 keeps the given cause.
        this.cause = (defaults & 4) != 0 ? null : cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SshChannelFailed)) {
            return false;
        }
        SshChannelFailed sshChannelFailed = (SshChannelFailed) obj;
        // Throwable does not override equals, so two causes match only when they are the same
        // object or both are null.
        return this.identity == sshChannelFailed.identity && kotlin.jvm.internal.Intrinsics.areEqual(this.message, sshChannelFailed.message) && kotlin.jvm.internal.Intrinsics.areEqual(this.cause, sshChannelFailed.cause);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        // A null message or a null cause adds 0 to the hash.
        int hash = (this.identity.hashCode() * 31) + (this.message == null ? 0 : this.message.hashCode());
        Throwable cause = this.cause;
        return hash * 31 + (cause == null ? 0 : cause.hashCode());
    }

    @Override
    public final String toString() {
        return "SshChannelFailed(identity=" + this.identity + ", message=" + this.message + ", cause=" + this.cause + ')';
    }
}
