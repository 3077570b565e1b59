package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * The call counter of a native handle; changed through UPDATER.
 */
public final class RefCount {
    public static final AtomicLongFieldUpdater<RefCount> UPDATER =
            AtomicLongFieldUpdater.newUpdater(RefCount.class, "value");

    public volatile long value;
}
