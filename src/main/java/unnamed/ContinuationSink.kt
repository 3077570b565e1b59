/*
 * A context element that is told of resumed continuations and can return a different continuation
 * for one it intercepts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

interface ContinuationSink : ContextElement {

    fun onResume(cont: Continuation<*>)

    fun interceptContinuation(continuation: ContinuationImpl): Continuation<*>
}
