/*
 * Wraps a FrameCallbackOwner so it can stand in for a reference to its scheduleFrameEndCallback
 * method; the reference is built anew on each call and used for equality and hashing.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class FrameCallbackRef(
    val target: FrameCallbackOwner
) : FrameEndScheduler, FunctionDelegateProvider {
    override fun toFunctionReference(): FunctionHandle = FunctionReferenceImpl(
        1, target, FrameCallbackOwner::class.java, "scheduleFrameEndCallback",
        "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0
    )
    override fun equals(other: Any?): Boolean = when {
        // Any object implementing both interfaces can match when its reference is equal to this
        // one; every other type is unequal.
        other is FrameEndScheduler && other is FunctionDelegateProvider -> toFunctionReference() == other.toFunctionReference()
        else -> false
    }
    override fun hashCode(): Int = toFunctionReference().hashCode()
}
