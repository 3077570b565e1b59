/*
 * Builds an int table sized by TurnOutcome's value count, writing 1, 2 and 3 into slots 1, 0 and
 * 2; slots that are never written stay 0.
 */
package unnamed;

import com.elsalix.zafiro.api.model.TurnOutcome;

public abstract class TurnOutcomeMapping {
    public static final int[] $SwitchMap$com$niki914$zafiro$api$model$TurnOutcome;

    static {
        int[] mapping = new int[TurnOutcome.values().length];
        try {
            TurnOutcome outcome = TurnOutcome.Completed;
            // Each write sits in its own try, so a NoSuchFieldError for the constant skips only
            // that entry.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            TurnOutcome outcome = TurnOutcome.Completed;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            TurnOutcome outcome = TurnOutcome.Completed;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$niki914$zafiro$api$model$TurnOutcome = mapping;
    }
}
