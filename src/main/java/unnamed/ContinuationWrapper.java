/*
 * Wraps a Kotlin Continuation so that the SuspendBaseParent machinery can resume it with a
 * successful result. A result can be resumed through the continuation's interceptor or straight on
 * the caller's thread. The wrapped continuation is also exposed as the caller frame when it
 * supports that.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class ContinuationWrapper extends SuspendBaseParent implements ContinuationFrame {
    public final Continuation continuation;

    public ContinuationWrapper(ChainedNode node, Continuation continuation) {
        super(node, true);
        this.continuation = continuation;
    }

    @Override
    public void resumeIntercepted(Object obj) {
        // Resumes through the intercepted continuation with resumeCancellable, so the result goes
        // through the continuation's dispatcher rather than running inline.
        Continuation intercepted = CoroutineIntrinsics.intercepted(this.continuation);
        ResultContinuation.resumeCancellable(Results.success(obj), intercepted);
    }

    @Override
    public void resumeDirectly(Object obj) {
        // Bypasses interception and resumes on the current thread.
        this.continuation.resumeWith(Results.success(obj));
    }

    public void onCancellation() {
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final ContinuationFrame getCallerFrame() {
        // Returns the wrapped continuation only when it is itself a ContinuationFrame; otherwise
        // it returns null.
        Continuation continuation = this.continuation;
        if (continuation instanceof ContinuationFrame) {
            return (ContinuationFrame) continuation;
        }
        return null;
    }
}
