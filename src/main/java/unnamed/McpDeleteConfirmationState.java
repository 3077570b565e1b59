/*
 * Wraps one non-null string and compares, hashes and prints the object by that string alone.
 */
package unnamed;

public final class McpDeleteConfirmationState {
    public final String value;

    public McpDeleteConfirmationState(final String value) {
        // Rejects a null value with NullPointerException, which lets hashCode call value.hashCode
        // without a check.
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof McpDeleteConfirmationState && kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((McpDeleteConfirmationState) o).value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "McpDeleteConfirmationState(value=" + this.value + ")";
    }
}
