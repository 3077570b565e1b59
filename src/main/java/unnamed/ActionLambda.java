/*
 * Wraps a stored callback as a one-argument function that runs it only when the sheet state's f()
 * returns false, then returns g46.a. All three switch branches behave the same, so the kind value
 * does not change the outcome.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function1 {
    // Selects which of the lambda bodies runs.
    public final int kind;
    public final androidx.compose.material3.l sheetState;
    public final Function0 callback;

    public ActionLambda(androidx.compose.material3.l sheetState, Function0 callback, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        g46 unit = g46.a;
        Function0 callback = this.callback;
        androidx.compose.material3.l sheetState = this.sheetState;
        // The argument must be null or a Throwable. Anything else throws ClassCastException before
        // the switch is reached.
        Throwable cause = (Throwable) obj;
        switch (this.kind) {
            case 0:
                if (!sheetState.f()) {
                    callback.invoke();
                    break;
                }
                break;
            case 1:
                if (!sheetState.f()) {
                    callback.invoke();
                    break;
                }
                break;
            default:
                if (!sheetState.f()) {
                    callback.invoke();
                    break;
                }
                break;
        }
        return unit;
    }
}
