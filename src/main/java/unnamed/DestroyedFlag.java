package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * 0 while the handle is live, 1 once destroy() has run; changed through UPDATER.
 */
public final class DestroyedFlag {
    public static final AtomicIntegerFieldUpdater<DestroyedFlag> UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(DestroyedFlag.class, "value");

    public volatile int value;
}
