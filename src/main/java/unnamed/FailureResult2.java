/*
 * Failure variant of ResultState that carries one FailureInfo. Equality, hashing and text all
 * delegate to that field, and the text labels the value "Failure".
 */
package unnamed;

public final class FailureResult2 implements ResultState {
    public final FailureInfo failure;

    public FailureResult2(FailureInfo failure) {
        this.failure = failure;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailureResult2)) {
            return false;
        }
        return this.failure.equals(((FailureResult2) other).failure);
    }

    public final int hashCode() {
        return this.failure.hashCode();
    }

    public final String toString() {
        return "Failure(failure=" + this.failure + ")";
    }
}
