/*
 * Tracks how many children are still incomplete, starting from the child count; UPDATER gives
 * atomic updates to that volatile counter through its field name.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionCounter {
    public final Interceptor[] children;
    public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletionCounter.class, "notCompletedCount$volatile");
    private volatile int notCompletedCount$volatile;

    public CompletionCounter(Interceptor[] children) {
        this.children = children;
        this.notCompletedCount$volatile = children.length;
    }
}
