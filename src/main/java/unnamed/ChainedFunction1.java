/*
 * A Function1 that passes one argument to two stored functions in turn, drops both results and
 * returns Unit.INSTANCE. Both switch branches make the same two calls, so mode does not change the
 * behavior.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ChainedFunction1 implements Function1 {
    public final int mode;
    public final Function1 first;
    public final Function1 second;

    /**
     * Arguments map in order: function1 runs first, function12 runs second, and i becomes mode.
     */
    public ChainedFunction1(Function1 function1, Function1 function12, int i) {
        this.mode = i;
        this.first = function1;
        this.second = function12;
    }

    // Calls the first function, then the second, with the same argument.
    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit generalFunction = Unit.INSTANCE;
        Function1 generalFunction2 = this.second;
        Function1 generalFunction3 = this.first;
        switch (i) {
            case 0:
                generalFunction3.invoke(obj);
                generalFunction2.invoke(obj);
                return generalFunction;
            default:
                generalFunction3.invoke(obj);
                generalFunction2.invoke(obj);
                return generalFunction;
        }
    }
}
