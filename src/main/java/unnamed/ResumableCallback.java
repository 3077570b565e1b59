/*
 * Adds default completion methods that resume the continuation supplied by the implementer.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface ResumableCallback extends CompletionCallback {
    Continuation getContinuation();
    Throwable getError();

    default void complete(Throwable th) {
        Continuation continuation = getContinuation();
        Object result;
        // A non-null throwable resumes the continuation with a Result.Failure, so the waiting
        // coroutine receives it as an exception; null resumes with Unit.
        if (th != null) {
            result = new Result.Failure(th);
        } else {
            CompletionCallback.Companion.getClass();
            result = Unit.INSTANCE;
        }
        continuation.resumeWith(result);
    }

    default void completeUnit() {
        Continuation continuation = getContinuation();
        CompletionCallback.Companion.getClass();
        continuation.resumeWith(Unit.INSTANCE);
    }
}
