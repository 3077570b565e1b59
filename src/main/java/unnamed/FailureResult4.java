/*
 * Result state that carries a FailureInfo. Equality compares the failures through
 * Intrinsics.areEqual, hashCode is the failure's own hash, and toString renders the value as
 * Failure(failure=...).
 */
package unnamed;

public final class FailureResult4 implements ResultState {
    public final FailureInfo failure;

    public FailureResult4(FailureInfo failure) {
        this.failure = failure;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FailureResult4) {
                FailureResult4 result = (FailureResult4) other;
                if (Intrinsics.areEqual(this.failure, result.failure)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.failure.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(failure=" + this.failure + ")";
    }
}
