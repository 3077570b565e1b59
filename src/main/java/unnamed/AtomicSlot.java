/*
 * Holds a single AtomicReference that starts out null whichever kind is passed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicSlot {

    public final AtomicReference slot;

    public AtomicSlot(int kind) {
        switch (kind) {
            case 1:
                this.slot = new AtomicReference<>(null);
                break;
            default:
                this.slot = new AtomicReference<>(null);
        }
    }
}
