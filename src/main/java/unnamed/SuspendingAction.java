/*
 * Wraps a suspending block as an action with no duration or source. execute runs the block with
 * the given parameters and passes on coroutine suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class SuspendingAction extends ActionBase {

    public final Function2 block;
    public final MediaTypeParser scope;

    public SuspendingAction(Function2 block, MediaTypeParser scope) {
        this.block = block;
        this.scope = scope;
    }

    @Override
    public final Long getDuration() {
        return null;
    }

    @Override
    public final MediaTypeParser getScope() {
        return scope;
    }

    @Override
    public final ActionSource getSource() {
        return null;
    }

    @Override
    public final Object execute(ByteWriter contextParams, Continuation continuation) {
        Object result = block.invoke(contextParams, continuation);
        // If the block suspends, the suspension marker is returned unchanged. Any other result is
        // replaced by Unit, so the block's own return value never reaches the caller.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
