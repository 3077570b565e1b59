/*
 * Holds an optional Integer index and a string, and compares and hashes instances by both fields.
 */
package unnamed;

public final class MemoryEditDialogState {
    public final Integer index;
    public final String value;

    public MemoryEditDialogState(Integer index, String value) {
        this.index = index;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemoryEditDialogState)) {
            return false;
        }
        MemoryEditDialogState memoryEditDialogState = (MemoryEditDialogState) other;
        // Intrinsics.areEqual treats two nulls as equal, so two states with a null index and equal
        // values are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.index, memoryEditDialogState.index) && kotlin.jvm.internal.Intrinsics.areEqual(this.value, memoryEditDialogState.value);
    }

    public final int hashCode() {
        Integer num = this.index;
        // A null index contributes 0, so only the value's hash remains. value must be non-null, or
        // hashCode throws a NullPointerException.
        return this.value.hashCode() + ((num == null ? 0 : num.hashCode()) * 31);
    }

    public final String toString() {
        return "MemoryEditDialogState(index=" + this.index + ", value=" + this.value + ")";
    }
}
