/*
 * Wraps an upstream flow so that each collector is passed through a TransactionCollector, bound to
 * the Room database and the transaction context, before collection starts.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RoomTransactionFlow implements FlowCacheController {
    public final FlowCacheController upstream;
    public final androidx.room.d database;
    public final TransactionContext transactionContext;

    public RoomTransactionFlow(FlowCacheController upstream, androidx.room.d database, TransactionContext transactionContext) {
        this.upstream = upstream;
        this.database = database;
        this.transactionContext = transactionContext;
    }

    @Override
    public final Object b(lj1 collector, Continuation continuation) {
        TransactionContext context = this.transactionContext;
        androidx.room.d database = this.database;
        TransactionCollector wrapped = new TransactionCollector(collector, database, context, 3);
        Object result = this.upstream.b(wrapped, continuation);
        // When upstream finishes without suspending, its own result is replaced by g46.a. The
        // COROUTINE_SUSPENDED marker is returned unchanged so that the caller suspends.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return g46.a;
        }
        return result;
    }
}
