/*
 * An open base class built with a parent context and an active flag; it answers
 * interceptContinuation by returning awaitCompletion on the given continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

public open class SuspendBase(
    parentContext: ExecutionContext,
    active: Boolean
) : SuspendBaseParent(parentContext, active), ContinuationHandler {

    final override fun interceptContinuation(continuation: ContinuationImpl): Any? = awaitCompletion(continuation)
}
