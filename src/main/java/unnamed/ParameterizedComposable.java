/*
 * Captures the arguments of one renderBar call so it can be run again later as a two-argument
 * function. invoke uses its first argument as the Composer, unboxes the second argument without
 * using its value, and calls renderBar with the stored fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParameterizedComposable implements Function2 {
    public final String text;
    public final Function0 block;
    public final BallHost style;
    public final boolean checked;
    public final long startColor;
    public final long endColor;
    public final float fraction;
    public final int changed;

    public ParameterizedComposable(String text, Function0 block, BallHost style, boolean checked, long startColor, long endColor, float fraction, int changed) {
        this.text = text;
        this.block = block;
        this.style = style;
        this.checked = checked;
        this.startColor = startColor;
        this.endColor = endColor;
        this.fraction = fraction;
        this.changed = changed;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed mask is passed with its lowest bit set, so 4 becomes 5 before
        // updateChangedFlags runs.
        ComposeWidgets.renderBar(this.text, this.block, this.style, this.checked, this.startColor, this.endColor, this.fraction, composer, ValueHelper.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
