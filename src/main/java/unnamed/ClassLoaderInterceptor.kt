package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

object ClassLoaderInterceptor : ContinuationSink {
    override val key get() = ContinuationKeys.INTERCEPTOR

    // Resumes the continuation with the class loader that was current when it was intercepted
    override fun interceptContinuation(continuation: ContinuationImpl): Continuation<Any?> {
        // The loader is read once, on the intercepting thread, so later changes to that thread's
        // loader do not affect it.
        val contextClassLoader = Thread.currentThread().contextClassLoader
        return ClassLoaderContinuation(continuation, contextClassLoader)
    }
}
