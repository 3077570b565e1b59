/*
 * Wraps one Kotlin no-argument function and a mode number, so that invoke runs the function and
 * returns a result chosen by the mode. Most modes discard the function's value and return Unit.
 * Modes 0 and 12 return Boolean.TRUE, mode 9 converts the value to a Float and mode 13 re-boxes it
 * as a Boolean. Both fields are fixed at construction.
 */
package unnamed;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LambdaDispatcher2 implements Function0 {
    /**
     * Picks the branch in invoke; any value outside 0–15, including negatives, takes the default
     * branch, which behaves like modes 1, 2 and 15.
     */
    public final int mode;
    /**
     * May be null only for modes 1, 2, 15 and the default branch; every other mode calls it
     * directly and would throw NullPointerException.
     */
    public final Function0 action;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return Boolean.TRUE;
            case 1:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                // Requires a Number result: an Integer 3 becomes Float 3.0; a non-Number throws
                // ClassCastException and null throws NullPointerException.
                return Float.valueOf(((Number) this.action.invoke()).floatValue());
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Boolean.TRUE;
            case 13:
                // Requires a Boolean result; a null result throws NullPointerException when
                // unboxed.
                return Boolean.valueOf(((Boolean) this.action.invoke()).booleanValue());
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public LambdaDispatcher2(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }
}
