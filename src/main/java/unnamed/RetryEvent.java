/*
 * Holds an immutable record of a retry in progress: attempt number, maximum attempts, delay in
 * milliseconds and a reason text, with value equality over all four fields.
 */
package unnamed;

public final class RetryEvent implements RequestStatus {
    public final int attempt;
    public final int maxAttempts;
    public final long delayMs;
    public final String reason;

    public RetryEvent(int i, int i2, long j, String str) {
        this.attempt = i;
        this.maxAttempts = i2;
        this.delayMs = j;
        this.reason = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RetryEvent) {
            RetryEvent retryState = (RetryEvent) obj;
            // Calls equals on this object's reason directly, so reason must be non-null here and
            // in hashCode.
            return this.attempt == retryState.attempt && this.maxAttempts == retryState.maxAttempts && this.delayMs == retryState.delayMs && this.reason.equals(retryState.reason);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds attempt, then maxAttempts, then delayMs with factor 31 at each step, and adds the
        // reason's hash last.
        return this.reason.hashCode() + CodeHelpers.hashLong(CodeHelpers.hashInt(this.maxAttempts, Integer.hashCode(this.attempt) * 31, 31), this.delayMs, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text such as Retrying(attempt=2, maxAttempts=5, delayMs=1000, reason=timeout),
        // using the prefix Retrying rather than the class name.
        return CodeHelpers.startToString(this.attempt, this.maxAttempts, "Retrying(attempt=", ", maxAttempts=", ", delayMs=").append(this.delayMs).append(", reason=").append(this.reason)
                .append(")").toString();
    }
}
