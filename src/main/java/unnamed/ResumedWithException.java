/*
 * A failed completion that also carries a resumed flag, held in a volatile int that is changed
 * atomically through the shared static field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumedWithException extends CompletedWithError {
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumedWithException.class, "_resumed$volatile");

    private volatile int _resumed$volatile;

    public ResumedWithException(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
