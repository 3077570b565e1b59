/*
 * Stores the result of androidx.compose.runtime.g.i applied to a CounterValue built from the
 * initial count.
 */
package unnamed;

public final class CounterState implements CounterStateHolder {
    public final MutableState2 state;

    public CounterState(int initial) {
        state = androidx.compose.runtime.g.i(new CounterValue(initial));
    }
}
