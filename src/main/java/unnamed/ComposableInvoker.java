/*
 * Holds every argument of one call to androidx.compose.material3.o.b. When invoked with a Composer
 * and an Integer, it repeats that call with the same arguments on the given composer and returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Lambda class for composable invocation with constructor capture
public final class ComposableInvoker implements Function2 {
    public final float size;
    public final Function1 onChange;
    public final BallHost modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final ButtonShape shape;
    public final Disposable colors;
    public final int elevation;
    public final androidx.compose.runtime.internal.a content;
    public final androidx.compose.runtime.internal.a trailing;
    public final InteractionSource interaction;
    /**
     * Change flags captured from the first call, one word each for the two parameter groups.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ComposableInvoker(float size, Function1 onChange, BallHost modifier,
                             boolean enabled, Function0 onClick, ButtonShape shape,
                             Disposable colors, int elevation,
                             androidx.compose.runtime.internal.a content, androidx.compose.runtime.internal.a trailing,
                             InteractionSource interaction, int changedFlags,
                             int changedFlags2) {
        this.size = size;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.content = content;
        this.trailing = trailing;
        this.interaction = interaction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 1 is forced on in the first flag word before updateChangedFlags; the second word
        // passes through unchanged. The Integer argument above is only null-checked.
        int $changed = ComposerFlags.updateChangedFlags(changedFlags | 1);
        int $changed2 = ComposerFlags.updateChangedFlags(changedFlags2);

        androidx.compose.material3.o.b(
                size, onChange, modifier, enabled, onClick,
                shape, colors, elevation, content, trailing, interaction,
                $composer, $changed, $changed2
        );

        return Unit.INSTANCE;
    }
}
