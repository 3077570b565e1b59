/*
 * Captures every argument of a themed button call and replays them when invoked with a Composer.
 * The enabledRes code picks one of two button functions.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda6 implements Function2 {
    public final String $text;
    public final int enabledRes;
    public final Function0 onClick;
    public final BallHost $colors;
    public final boolean $enabled;
    public final long $containerColor;
    public final long $disabledContentColor;
    public final float $disabledElevation;
    public final long $contentColor;
    public final boolean $selected;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * enabledRes comes last in the parameter list, yet it is the value invoke switches on.
     */
    public ComposeContentLambda6(String text, Function0 function0, BallHost colors, boolean enabled, long containerColor, long contentColor, long disabledContentColor, float disabledElevation, boolean selected, int changed, int defaultFlags, int enabledRes) {
        this.enabledRes = enabledRes;
        this.$text = text;
        this.onClick = function0;
        this.$colors = colors;
        this.$enabled = enabled;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$disabledContentColor = disabledContentColor;
        this.$disabledElevation = disabledElevation;
        this.$selected = selected;
        this.changedFlags = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * p0 must be a Composer; p1 is never read.
     */
    public final Object invoke(Object p0, Object p1) {
        switch (this.enabledRes) {
            case 0:
                // Both branches set bit 1 in changedFlags before updateChangedFlags. Code 0 also
                // passes defaultFlags through updateChangedFlags, while the other branch passes
                // defaultFlags as they are.
                ThemedComponents.themedButtonFromDefaults(this.$text, this.onClick, this.$colors, this.$enabled, this.$containerColor, this.$contentColor, this.$disabledContentColor, this.$disabledElevation, this.$selected, (Composer) p0, ValueHelper.updateChangedFlags(this.changedFlags | 1), ValueHelper.updateChangedFlags(this.defaultFlags));
                return Unit.INSTANCE;
            default:
                ComposeUtils5.themedButton(this.$text, this.onClick, this.$colors, this.$enabled, this.$containerColor, this.$contentColor, this.$disabledContentColor, this.$disabledElevation, this.$selected, (Composer) p0, ValueHelper.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
