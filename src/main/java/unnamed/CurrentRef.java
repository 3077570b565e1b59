package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class CurrentRef {
    /**
     * Starts empty, so current() returns null until a value is set. The stored value is cast to
     * CurrentValue on read.
     */
    public static final AtomicReference current = new AtomicReference(null);

    public static CurrentValue current() {
        return (CurrentValue) current.get();
    }
}
