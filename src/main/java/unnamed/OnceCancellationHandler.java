/*
 * Cancellation handler that passes the cause to the wrapped function at most once, and reports
 * itself as one-shot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;

public final class OnceCancellationHandler extends CancelHandler {
    public final Function1 handler;
    private volatile int _invoked$volatile;
    /**
     * The updater finds the volatile field by its name as a string, so renaming the field breaks
     * this updater.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancellationHandler.class, "_invoked$volatile");

    public OnceCancellationHandler(Function1 function1) {
        this.handler = function1;
    }

    public void invoke(Throwable th) {
        // compareAndSet from 0 to 1 lets exactly one caller through, even when calls race. Every
        // later call does nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }

    public boolean isOneShot() {
        return true;
    }
}
