/*
 * Wraps a single non-null string as a value object, with equality, hash and toString based on that
 * string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TakeoverDeleteConfirmationState {

    public final String value;

    public TakeoverDeleteConfirmationState(String value) {
        // getClass throws NullPointerException for a null value, so the value field is never null.
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof TakeoverDeleteConfirmationState)) {
            return false;
        } else {
            TakeoverDeleteConfirmationState other = (TakeoverDeleteConfirmationState) object;
            // Two states are equal exactly when their strings are equal; the hash uses the same
            // string, keeping the two consistent.
            return !Intrinsics.areEqual(this.value, other.value) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "TakeoverDeleteConfirmationState(value=" + this.value + ")";
    }
}
