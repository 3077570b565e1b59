/*
 * Session state holding only a non-null session string, from which equality, hash code and text
 * form are all derived.
 */
package unnamed;

public final class NotInteractiveState implements SessionState {
    public final String session;

    public NotInteractiveState(String session) {
        // getClass throws NullPointerException for a null session, which lets hashCode call
        // session.hashCode with no null check.
        session.getClass();
        this.session = session;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotInteractiveState r)) {
            return false;
        }

        if (!Objects2.areEqual(session, r.session)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return session.hashCode();
    }

    @Override
    public final String toString() {
        return IllegalStateExceptions.concat("NotInteractive(session=", session, ")");
    }
}
