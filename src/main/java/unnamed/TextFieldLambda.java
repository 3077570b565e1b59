/*
 * Replay lambda that holds every argument of a themedContainer call so the call can be run again.
 * invoke ignores the value of its integer argument beyond checking it for null. It passes the
 * stored text, callback, host, colors, elevation and defaults flag to
 * ComposeUtils5.themedContainer, along with a recomputed change mask.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Function0 $onClick;
    public final boolean $enabled;
    public final BallHost $host;
    public final int $changed;
    public final long $containerColor;
    public final long $contentColor;
    public final float $elevation;
    public final int $defaultsFlag;
    public final String $text;

    public TextFieldLambda(String text, Function0 onClick, BallHost host, boolean enabled, long containerColor, long contentColor, float elevation, int changed, int defaultsFlag) {
        this.$text = text;
        this.$onClick = onClick;
        this.$host = host;
        this.$enabled = enabled;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$elevation = elevation;
        this.$changed = changed;
        this.$defaultsFlag = defaultsFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // Setting bit 1 of the stored mask happens before ValueHelper.updateChangedFlags adjusts
        // it. In the shouldExecute checks in this code, bit 1 set means the body runs.
        int flags = ValueHelper.updateChangedFlags(this.$changed | 1);
        ComposeUtils5.themedContainer(this.$text, this.$onClick, this.$host, this.$enabled, this.$containerColor, this.$contentColor, this.$elevation, composer, flags, this.$defaultsFlag);
        return UnitValue.INSTANCE;
    }
}
