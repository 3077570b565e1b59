package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicStateHolder {
    // The updater finds the field "a" by name
    public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicStateHolder.class, "a");
    /**
     * Must stay a volatile int, or newUpdater throws IllegalArgumentException when the class
     * loads.
     */
    public volatile int a;
}
