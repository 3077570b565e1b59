/*
 * Composable wrapper that draws a file item by forwarding its captured scope, size, click handler
 * and state to ComposeHelpers.renderFileItem.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {
    public final FileItemScope scope;
    public final float width;
    public final float height;
    public final Function0 onClick;
    public final BallHost state;
    public final int flags;

    public ComposableContentLambda2(FileItemScope scope, float width, float height, Function0 onClick, BallHost state, int flags) {
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed-flags argument is not used. Instead, the captured flags get their
        // lowest bit set before updateChangedFlags, so flags 6 is passed as 7.
        int changed = ValueHelper.updateChangedFlags(this.flags | 1);
        ComposeHelpers.renderFileItem(this.scope, this.width, this.height, this.onClick, this.state, composer, changed);
        return UnitValue.INSTANCE;
    }
}
