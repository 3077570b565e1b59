package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ThreadSafeCounter {
    public static final int INITIAL_COUNT;
    // Looked up by name by the field updater below.
    public volatile int a;
    static {
        INITIAL_COUNT = 0;
        // The updater is not stored. The lookup still fails class loading if field a is renamed or
        // stops being a volatile int.
        AtomicIntegerFieldUpdater.newUpdater(ThreadSafeCounter.class, "a");
    }
}
