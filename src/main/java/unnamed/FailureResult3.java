/*
 * A ResultState variant carrying a FailureInfo. Equality, hash and text all delegate to that
 * failure, so two results with equal failures compare equal.
 */
package unnamed;

public final class FailureResult3 implements ResultState {

    public final FailureInfo failure;

    public FailureResult3(FailureInfo failure) {
        this.failure = failure;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof FailureResult3) {
                FailureResult3 that = (FailureResult3) other;
                if (this.failure.equals(that.failure)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.failure.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Failure(failure=...) using the failure's own toString.
        return "Failure(failure=" + this.failure + ")";
    }
}
