/*
 * A value type with final fields for session, identity, result and elapsed seconds. It provides
 * field-by-field equality, a hash built from all four fields and a Success(...) string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult implements SessionResult {

    public final String session;
    public final String identity;
    public final ResultData result;
    public final long elapsedSeconds;

    public SuccessResult(String session, String identity, ResultData result, long elapsedSeconds) {
        // getClass() on each reference throws NullPointerException for null, so the three object
        // fields are never null; elapsedSeconds is taken without a range check.
        session.getClass();
        identity.getClass();
        result.getClass();

        this.session = session;
        this.identity = identity;
        this.result = result;
        this.elapsedSeconds = elapsedSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessResult)) return false;

        SuccessResult other2 = (SuccessResult) other;
        if (!Intrinsics.areEqual(session, other2.session)) return false;
        if (!Intrinsics.areEqual(identity, other2.identity)) return false;
        if (!Intrinsics.areEqual(result, other2.result)) return false;
        return elapsedSeconds == other2.elapsedSeconds;
    }

    @Override
    public int hashCode() {
        int elapsedHash = Long.hashCode(elapsedSeconds);

        // CodeHelpers.hashString receives session's hash times 31 along with identity. result's
        // hash is added to that, the sum is multiplied by 31, and elapsedHash is added last.
        return ((result.hashCode() + CodeHelpers.hashString((session.hashCode() * 31), identity, 31)) * 31) + elapsedHash;
    }

    @Override
    public String toString() {
        return "Success(" + "session=" + session + ", " + "identity=" + identity + ", " + "result=" + result + ", " + "elapsedSeconds=" + elapsedSeconds + ")";
    }
}
