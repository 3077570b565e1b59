/*
 * Immutable wrapper around one string whose equality, hash and text form depend on that string
 * alone.
 */
package unnamed;

public final class DeleteConfirmationState {
    public final String value;

    public DeleteConfirmationState(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteConfirmationState)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((DeleteConfirmationState) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which compares through Intrinsics.areEqual, this dereferences value, so a
        // null value throws NullPointerException here.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ExecutionRuleDeleteConfirmationState(value=" + this.value + ")";
    }
}
