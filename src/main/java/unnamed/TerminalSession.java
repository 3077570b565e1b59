/*
 * Wraps a RealLibsuShellSession as a ShellConnection. The session must be non-null, and equality,
 * hashing and the text form all come from that session alone, so two wrappers of equal sessions
 * are equal.
 */
package unnamed;

import com.elsalix.libterm.backend.libsu.RealLibsuShellSession;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalSession implements ShellConnection {
    public final RealLibsuShellSession session;

    public TerminalSession(RealLibsuShellSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        this.session = session;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalSession)) {
            return false;
        }
        return Intrinsics.areEqual(this.session, ((TerminalSession) other).session);
    }

    @Override
    public final int hashCode() {
        return this.session.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is labelled "Session", not with the class name.
        return "Session(session=" + this.session + ")";
    }
}
