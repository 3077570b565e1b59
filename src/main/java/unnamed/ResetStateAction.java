/*
 * No-argument action that writes one stored option value into two state holders and returns Unit;
 * both mode branches do the same thing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int mode;
    public final OptionValue value;
    public final MutableState2 first;
    public final MutableState2 second;

    public ResetStateAction(OptionValue value, MutableState2 first, MutableState2 second, int mode) {
        this.mode = mode;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState2 second = this.second;
        MutableState2 first = this.first;
        OptionValue value = this.value;
        switch (mode) {
            case 0:
                // First is set before second, so if the first setValue throws, the second holder
                // keeps its old value.
                first.setValue(value);
                second.setValue(value);
                return unit;
            default:
                first.setValue(value);
                second.setValue(value);
                return unit;
        }
    }
}
