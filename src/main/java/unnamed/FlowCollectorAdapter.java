/*
 * Flow collector that hands each emitted value to a channel sink, so collecting a flow into it
 * feeds the sink.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectorAdapter implements FlowCollector {
    public final ElementSink delegate;

    public FlowCollectorAdapter(ChannelSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.send(value, continuation);
        // If send suspended, the suspension marker is passed back so the caller suspends too;
        // otherwise the send finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
