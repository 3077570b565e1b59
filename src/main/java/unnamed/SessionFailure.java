package unnamed;

/**
 * Failed session result holding optional session and identity strings, a required failure reason
 * and the elapsed seconds, with equality and hashing over all four fields.
 */
public final class SessionFailure implements SessionResult {
    public final String session;
    public final String identity;
    public final FailureReason failure;
    public final long elapsedSeconds;

    public SessionFailure(String session, String identity, FailureReason failure, long elapsedSeconds) {
        // A null reason throws NullPointerException here, while session and identity may be null.
        failure.getClass();
        this.session = session;
        this.identity = identity;
        this.failure = failure;
        this.elapsedSeconds = elapsedSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionFailure)) {
            return false;
        }
        SessionFailure other = (SessionFailure) obj;
        if (!Objects2.areEqual(session, other.session)) {
            return false;
        }
        if (!Objects2.areEqual(identity, other.identity)) {
            return false;
        }
        if (!Objects2.areEqual(failure, other.failure)) {
            return false;
        }
        return elapsedSeconds == other.elapsedSeconds;
    }

    @Override
    public final int hashCode() {
        String session = this.session;
        // Hash with a multiplier of 31 in which null strings contribute 0; for example, with both
        // strings null and a failure hash h, the result is 31*h plus
        // Long.hashCode(elapsedSeconds).
        int sessionHash = (session == null ? 0 : session.hashCode()) * 31;
        String identity = this.identity;
        int identityHash = (sessionHash + (identity != null ? identity.hashCode() : 0)) * 31;
        int failureHash = (failure.hashCode() + identityHash) * 31;
        return Long.hashCode(elapsedSeconds) + failureHash;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order inside Failure(...).
        return IllegalStateExceptions.newBuilder("Failure(session=", session, ", identity=", identity, ", failure=").append(failure)
                .append(", elapsedSeconds=")
                .append(elapsedSeconds).append(")").toString();
    }
}
