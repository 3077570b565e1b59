/*
 * Wraps a pending continuation for a write so it can be resumed later. In development mode it also
 * records where the task was created, and getError exposes that record.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class WriteTask implements ResumableCallback {

    public final PendingContinuation continuation;
    public Throwable creationStack; // nullable

    public WriteTask(PendingContinuation continuation) {
        this.continuation = continuation;
        // The stack is captured only when the io.ktor.development system property parses as true,
        // ignoring case. Otherwise creationStack stays null and getError returns null. A
        // continuation hash of 255 gives the message WriteTask 0xff.
        String enabled = System.getProperty("io.ktor.development");
        if (enabled != null && Boolean.parseBoolean(enabled)) {
            int hash = continuation.hashCode();
            Builders.checkRadix(16);
            String hexString = Integer.toString(hash, 16);
            hexString.getClass();
            String message = "WriteTask 0x" + hexString;
            Throwable th = new Throwable(message);
            SharedSupport.prepareStackTrace(th);
            this.creationStack = th;
        }
    }

    @Override
    public final Throwable getError() {
        return creationStack;
    }

    @Override
    public final Continuation getContinuation() {
        return continuation;
    }
}
