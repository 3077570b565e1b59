/*
 * Holds a clearable callback and rethrows propagated throwables unchecked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResettableCallback extends ClearableHandler {
    public Function0 callback;

    @Override
    public void clear() {
        this.callback = null;
    }

    @Override
    public void propagate(Throwable thr) {
        throw sneakyThrow(thr);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables pass undeclared; the return type only lets
        // callers write throw, and the method never returns.
        throw (T) thrown;
    }
}
