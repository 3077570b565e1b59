/*
 * A value object pairing an error message with stack trace text. equals, hashCode and toString are
 * all derived from both fields.
 */
package unnamed;

public final class ErrorInfo implements ResultData {
    public final String message;
    public final String stackTrace;

    public ErrorInfo(String str, String str2) {
        this.message = str;
        this.stackTrace = str2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo errorInfo = (ErrorInfo) other;
        // Both fields are dereferenced directly, so equals, and hashCode below, throw
        // NullPointerException if either field was constructed as null.
        return this.message.equals(errorInfo.message) && this.stackTrace.equals(errorInfo.stackTrace);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the message hash plus the stack trace hash, which stays consistent
        // with equals over the same two fields.
        return this.stackTrace.hashCode() + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ", stackTrace=" + this.stackTrace + ")";
    }
}
