package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class CurrentRef {
    /**
     * Starts empty, so getCurrent returns null until a value is set. The stored value is cast to
     * ActiveInstance on read.
     */
    public static final AtomicReference current = new AtomicReference(null);

    public static ActiveInstance getCurrent() {
        return (ActiveInstance) current.get();
    }
}
