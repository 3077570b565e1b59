/*
 * Deferred callback that hands a stored message to a Function1, with label picking the wrapper.
 * Label 0 and unknown labels wrap it in TextValue, 1 uses TextMessage, 2 uses TextValue after null
 * handling, and 3 passes the raw string. invoke always returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultEmitter implements Function0 {

    public final int label;

    public final Function1 callback;

    public final String message;

    public ResultEmitter(int label, String message, Function1 callback) {
        this.label = label;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        int label = this.label;
        UnitValue unit = UnitValue.INSTANCE;
        String message = this.message;
        Function1 callback = this.callback;
        switch (label) {
            case 0:
                callback.invoke(new TextValue(message));
                break;
            case 1:
                callback.invoke(new TextMessage(message));
                break;
            case 2:
                // Only label 2 replaces a null message, using an empty string; the other labels
                // pass message through as given.
                if (message == null) {
                    message = "";
                }
                callback.invoke(new TextValue(message));
                break;
            case 3:
                callback.invoke(message);
                break;
            default:
                callback.invoke(new TextValue(message));
        }
        return unit;
    }
}
