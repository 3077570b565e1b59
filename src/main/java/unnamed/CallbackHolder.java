/*
 * Keeps one callback function, fixed at construction, as an nz2 that also counts as Disposable2.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder extends nz2 implements Disposable2 {
    public final Function1 callback;
    public CallbackHolder(Function1 callback) {
        this.callback = callback;
    }
}
