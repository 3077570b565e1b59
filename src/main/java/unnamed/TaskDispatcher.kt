/*
 * Base for coroutine dispatchers stored in a context under the interceptor key. It wraps
 * continuations in InterceptedContinuation and routes dispatch through Closeables.dispatchSafely.
 * On resume it waits until a claimed reusable continuation is released before releasing it.
 * limitedParallelism checks the count, then wraps this dispatcher in a
 * ParallelismLimitedDispatcher.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

abstract class TaskDispatcher : CoroutineContextElement(ContextKeys.INTERCEPTOR), ContinuationSink {
    final override fun <E : ContextElement> get(key: ContextKey<E>): E? {
        return StateFlows.getPolymorphicElement(this, key)
    }

    abstract fun dispatchTask(context: ExecutionContext, task: Runnable)

    open fun dispatch(context: ExecutionContext, block: Runnable) {
        Closeables.dispatchSafely(this, context, block)
    }

    /**
     * Every dispatcher except UnconfinedDispatcher asks to be dispatched; subclasses can override
     * this to run work inline.
     */
    open fun isDispatchNeeded(context: ExecutionContext): Boolean = this !is UnconfinedDispatcher

    final override fun onResume(continuation: Continuation<*>) {
        val dispatched = continuation as InterceptedContinuation
        // After the spin, the field may hold a ReusableContinuation or some other value, and only
        // a ReusableContinuation is released.
        val updater = InterceptedContinuation.REUSABLE_UPDATER
        // Spin until the continuation is no longer marked as claimed
        while (updater.get(dispatched) === Closeables.REUSABLE_CLAIMED) {
        }
        (updater.get(dispatched) as? ReusableContinuation)?.release()
    }

    open fun limitedParallelism(parallelism: Int, name: String?): TaskDispatcher {
        AppUtils.requirePositiveParallelism(parallelism)
        return ParallelismLimitedDispatcher(this, parallelism, name)
    }

    final override fun interceptContinuation(continuation: ContinuationImpl): Continuation<*> {
        return InterceptedContinuation(this, continuation)
    }

    override fun toString(): String = "${javaClass.simpleName}@${Builders.hexAddress(this)}"

    final override fun minusKey(key: ContextKey<*>): ExecutionContext {
        return StateFlows.minusPolymorphicKey(this, key)
    }

    companion object {
        /**
         * Context key for [TaskDispatcher] elements.
         */
        @JvmField
        val Key = PolymorphicKey(ContextKeys.INTERCEPTOR) { it as? TaskDispatcher }
    }
}
