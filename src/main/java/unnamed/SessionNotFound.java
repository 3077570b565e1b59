/*
 * Error value naming a session that could not be found. Equality and hashing depend only on the
 * session string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionNotFound implements SessionError {
    public final String session;

    public SessionNotFound(String str) {
        // getClass() throws NullPointerException for a null session, so hashCode can rely on a
        // non-null value.
        str.getClass();
        this.session = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionNotFound) || !Intrinsics.areEqual(this.session, ((SessionNotFound) other).session)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.session.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionNotFound(session=" + this.session + ")";
    }
}
