/*
 * Wraps a thrown error as a result value; its text is the error's own toString.
 */
package unnamed;

public final class FailureResult {
    public final Throwable throwable;

    public FailureResult(Throwable throwable) {
        this.throwable = throwable;
    }

    public final String toString() {
        return this.throwable.toString();
    }
}
