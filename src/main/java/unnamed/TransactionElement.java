package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface TransactionElement extends ContinuationBase {
    Object withTransaction(Continuation continuation, Function1 function1);

    /**
     * Every implementation shares StringTools.KEY unless it overrides getKey.
     */
    @Override
    default ContextKey getKey() {
        return StringTools.KEY;
    }
}
