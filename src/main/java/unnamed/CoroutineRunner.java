/*
 * Task that creates a coroutine for block at construction, with itself as both receiver and
 * completion; run intercepts it and starts it through h81.J with g46.a, and on any throwable hands
 * it to CoroutineExceptions.handleFailure and then throws.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineRunner extends SuspendBase {
    public final Continuation continuation;

    public CoroutineRunner(ChainedNode parent, Function2 block) {
        super(parent, false);
        this.continuation = Coroutines.createCoroutine(this, this, block);
    }

    @Override
    public final void run() {
        try {
            Continuation completion = Coroutines.intercept(this.continuation);
            g46 unit = g46.a;
            h81.J(unit, completion);
        } catch (Throwable err) {
            CoroutineExceptions.handleFailure(this, err);
            throw null; 
        }
    }
}
