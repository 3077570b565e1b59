/*
 * A turn result that records a failure by wrapping a StreamTerminationReason. Equality, hashing
 * and toString depend on that reason alone.
 */
package unnamed;

public final class Failed implements TurnResult {

    public final StreamTerminationReason error;

    public Failed(StreamTerminationReason error) {
        // The reason is required, and a null argument fails here before the field is set.
        error.getClass();
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        Failed other = (Failed) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(error=" + error + ")";
    }
}
