/*
 * Builds a lookup table for switching over TurnFailureCode values: an int array as long as the
 * enum's constant list, with positions 0, 10, 11 and 12 holding 1 to 4 and every other position
 * left at 0.
 */
package unnamed;

import com.elsalix.zafiro.api.model.TurnFailureCode;

public abstract class TurnFailureCodeMapping {
    public static final int[] $SwitchMap$com$niki914$zafiro$api$model$TurnFailureCode;

    static {
        // Switch indices keyed by failure code ordinal
        int[] mapping = new int[TurnFailureCode.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError raised while touching the
        // enum constant skips only that entry; any other error still propagates.
        try {
            TurnFailureCode code = TurnFailureCode.ConfigRequired;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TurnFailureCode code = TurnFailureCode.ConfigRequired;
            mapping[10] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TurnFailureCode code = TurnFailureCode.ConfigRequired;
            mapping[11] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            TurnFailureCode code = TurnFailureCode.ConfigRequired;
            mapping[12] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$niki914$zafiro$api$model$TurnFailureCode = mapping;
    }
}
