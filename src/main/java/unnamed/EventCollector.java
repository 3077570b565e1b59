/*
 * Collector that runs its onMatch callback when an incoming value equals a fixed signal; kind
 * chooses which signal type is checked.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class EventCollector implements lj1 {
    public final Function0 onMatch;
    public final int kind;

    public EventCollector(int i, Function0 function0) {
        this.kind = i;
        this.onMatch = function0;
    }

    @Override
    public final Object f(Object obj, Continuation continuation) {
        g46 unit = g46.a;
        Function0 function0 = this.onMatch;
        switch (this.kind) {
            case 0:
                // Kind 0: a TriggerSignal that does not match calls ub.n() and returns null
                // instead of g46.a.
                if (k41.h((TriggerSignal) obj, TriggerSignal.a)) {
                    function0.invoke();
                } else {
                    ub.n();
                    unit = null;
                }
                break;
            default:
                // Other kinds ignore non-matching events and still return g46.a.
                if (k41.h((ScreenEvent) obj, TriggerEvent.a)) {
                    function0.invoke();
                }
                break;
        }
        return unit;
    }
}
