/*
 * Replays a call to ContentComposables.Content with the enabled flag, click callback, modifier and
 * elevation captured at construction, so the content can be re-run with a given composer. The
 * incoming changed argument is unboxed but unused. The stored flags are used instead, with bit 1
 * set and passed through ValueHelper.updateChangedFlags, and the call returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    public final boolean enabled;
    public final float elevation;
    public final BallHost modifier;
    public final Function0 onClick;
    public final int changedFlags;

    public ContentLambda4(boolean enabled, Function0 onClick, BallHost modifier, float elevation, int changedFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = ValueHelper.updateChangedFlags(this.changedFlags | 1);
        ContentComposables.Content(this.enabled, this.onClick, this.modifier, this.elevation, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
