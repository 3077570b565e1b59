/*
 * LazyHolder subclass that adds nothing of its own; its constructor passes the two functions and
 * the StateStore straight to the superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelayedStateAction extends LazyHolder {
    public DelayedStateAction(Function0 function0, StateStore dataStore, Function1 function1) {
        super(function0, dataStore, function1);
    }
}
