/*
 * One-argument function whose behaviour is picked by mode. Mode 0 takes a DisposableScope and
 * returns a StateDisposeAction over both held states. Any other mode stores the given
 * PlatformVector in state and, when that vector is attached, passes its bounds from
 * ComposeUtils3.findRoot to the Function1 stored in callback, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModeHandler implements Function1 {
    public final int mode;
    public final MutableState2 state;
    public final MutableState2 callback;

    public ModeHandler(MutableState2 state, MutableState2 callback, int mode) {
        this.mode = mode;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        StateHolder state1 = this.callback;
        MutableState2 state0 = this.state;
        switch (mode) {
            case 0: {
                ((DisposableScope) obj).getClass();
                return new StateDisposeAction(state0, 0, state1);
            }
            default: {
                PlatformVector animationSpec2 = (PlatformVector) obj;
                animationSpec2.getClass();
                state0.setValue(animationSpec2);
                boolean e = animationSpec2.isAttached();
                // An unattached vector is stored but not reported to the callback.
                if (e) {
                    Function1 animationSpec3 = (Function1) state1.getValue();
                    animationSpec3.invoke(ComposeUtils3.findRoot(animationSpec2).boundsOf(animationSpec2, true));
                }
                return Unit.INSTANCE;
            }
        }
    }


}
