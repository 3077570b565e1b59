/*
 * No-argument action that sends one DispatchEvent to the dispatcher, choosing the event code from
 * mode, and then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateDispatchAction
implements Function0 {
    public final int mode;
    public final EventDispatcher dispatcher;

    public StateDispatchAction(EventDispatcher dispatcher, int n) {
        this.mode = n;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        EventDispatcher dispatcher = this.dispatcher;
        // Mode 0 sends event 23 and mode 1 sends event 21. Every other mode, including negative
        // values, sends event 22.
        switch (mode) {
            case 0:
                dispatcher.dispatch(new DispatchEvent(23));
                return unit;
            case 1:
                dispatcher.dispatch(new DispatchEvent(21));
                return unit;
            default:
                dispatcher.dispatch(new DispatchEvent(22));
                return unit;
        }
    }
}
