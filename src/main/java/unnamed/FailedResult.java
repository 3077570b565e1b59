/*
 * OperationResult that holds one non-null FailureCause. Equality and hash come only from that
 * cause, and toString labels it "Failed" rather than with the class name.
 */
package unnamed;

public final class FailedResult implements OperationResult {
    public final FailureCause failure;

    public FailedResult(final FailureCause failure) {
        // A null cause is rejected with NullPointerException at construction.
        failure.getClass();
        this.failure = failure;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedResult)) {
            return false;
        }
        final FailedResult failedResult = (FailedResult) other;
        return Objects2.areEqual(this.failure, failedResult.failure);
    }

    @Override
    public final int hashCode() {
        return this.failure.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(failure=" + this.failure + ")";
    }
}
