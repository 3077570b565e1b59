/*
 * Click handler that calls onToggle with the negation of the captured enabled flag.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleInvoker implements Function0 {
    public final int switchId;
    public final Function1 onToggle;
    public final boolean enabled;

    public ToggleInvoker(int switchId, Function1 onToggle, boolean enabled) {
        this.switchId = switchId;
        this.onToggle = onToggle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call. switchId only chooses the return value: true for 0 and
        // Unit for any other id.
        switch (switchId) {
            case 0:
                onToggle.invoke(!enabled);
                return true;
            case 1:
                onToggle.invoke(!enabled);
                return Unit.INSTANCE;
            case 2:
                onToggle.invoke(!enabled);
                return Unit.INSTANCE;
            default:
                onToggle.invoke(!enabled);
                return Unit.INSTANCE;
        }
    }
}
