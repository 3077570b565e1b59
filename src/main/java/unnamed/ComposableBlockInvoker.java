/*
 * Adapts a stored render call into a two-argument function that takes a Composer and an Integer.
 * Each call replays the captured block, key, state and content.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableBlockInvoker implements Function2 {
    public final Function0 block;
    public final long key;
    public final CaptureState state;
    public final androidx.compose.runtime.internal.a content;
    public final int changed;

    public ComposableBlockInvoker(Function0 function0, long j, CaptureState captureState, androidx.compose.runtime.internal.a aVar, int i) {
        this.block = function0;
        this.key = j;
        this.state = captureState;
        this.content = aVar;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked. The stored changed value, with bit 0 set,
        // goes through ValueHelper.updateFlags instead.
        RememberCaptureControllerKt.render(this.block, this.key, this.state, this.content, composer, ValueHelper.updateFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
