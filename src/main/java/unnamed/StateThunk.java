/*
 * Function0 whose kind field chooses the result. Kind 1 and every other nonzero kind return
 * target.getCurrentValue(); kind 0 throws.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateThunk implements Function0 {
    public final int kind;
    public final Composer target;

    /**
     * This constructor always sets kind 0 and keeps only the target.
     */
    public StateThunk(Composer target, StateHolder holder) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Composer target = this.target;
        switch (kind) {
            case 0:
                throw null;
            case 1:
                return target.getCurrentValue();
            default:
                return target.getCurrentValue();
        }
    }

    public StateThunk(int kind, Composer target) {
        this.kind = kind;
        this.target = target;
    }
}
