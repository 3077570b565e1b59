// BaseContinuationImpl is internal to the Kotlin runtime.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * Wraps a continuation so it runs under the given context. resumeWith forwards the result to the
 * delegate cast to BaseContinuationImpl, and getCallerFrame returns the delegate as the caller
 * frame, so the delegate must be both of these types or the casts throw ClassCastException.
 */
public class DelegatingContinuation<T : Any?>(
    public override val context: CoroutineContext,
    @JvmField public val delegate: Continuation<T>
) : Continuation<T>, CallStackFrame {
    public override fun getCallerFrame(): CallStackFrame = (delegate as CallStackFrame)

    public override fun resumeWith(result: kotlin.Result<T>): kotlin.Unit = (delegate as BaseContinuationImpl).resumeWith(result)
}
