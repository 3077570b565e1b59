/*
 * Value type wrapping one required String; the constructor throws NullPointerException for null,
 * and equality, hash code and text all come from that string, so states with equal strings are
 * equal.
 */
package unnamed;

public final class TextActionDeleteConfirmationState {
    public final String value;

    public TextActionDeleteConfirmationState(String value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextActionDeleteConfirmationState)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((TextActionDeleteConfirmationState) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "TextActionDeleteConfirmationState(value=" + this.value + ")";
    }
}
