// ContinuationImpl, SuspendLambda and CoroutineSingletons are internal to the Kotlin runtime.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

/**
 * Runs a list of interceptor functions over a shared subject, passing each one the pipeline, the
 * current subject and one shared continuation. execute restarts at index 0, returns the subject
 * unchanged when there are no interceptors, and reports "Already started" if a continuation is
 * already stacked. resumeFrom pushes the caller's continuation and drives proceed, which advances
 * index until every interceptor has run or one returns COROUTINE_SUSPENDED. When proceed(false)
 * completes the list, or when an interceptor throws, the top continuation is popped and resumed
 * with the subject or the failure. It is dispatched through a TaskDispatcher only when that
 * dispatcher says dispatch is needed, and otherwise always.
 */
class InterceptorPipeline(
    initialSubject: Any,
    context: io.ktor.server.application.f,
    @JvmField val interceptors: List<Function3<PipelineRunner<Any>, Any, PipelineContinuation, Any?>>
) : PipelineRunner<Any>(context) {
    @JvmField
    var index: Int = 0

    @JvmField
    val continuation: PipelineContinuation = PipelineContinuation(this)

    @JvmField
    var subject: Any = initialSubject

    @JvmField
    val continuations: Array<Continuation<Any?>?> = arrayOfNulls<Continuation<*>>(interceptors.size) as Array<Continuation<Any?>?>

    @JvmField
    var continuationIndex: Int = -1

    override fun execute(initialSubject: Any?, impl: ContinuationImpl): Any? {
        this.index = 0

        if (this.interceptors.size == 0) {
            return initialSubject
        }

        this.setSubject(initialSubject!!)

        if (this.continuationIndex < 0) {
            return this.resumeFrom(impl)
        } else {
            ErrorUtils.illegalState("Already started")
            return null
        }
    }

    override fun reset() {
        this.index = this.interceptors.size
    }

    override fun getSubject(): Any {
        return this.subject
    }

    override fun resumeFrom(impl: ContinuationImpl): Any? {
        val result: Any?

        if (this.index == interceptors.size) {
            result = this.subject
        } else {
            ++this.continuationIndex
            this.continuations[this.continuationIndex] = impl
            result = if (!this.proceed(true)) {
                CoroutineSingletons.COROUTINE_SUSPENDED
            } else {
                if (this.continuationIndex < 0) {
                    ErrorUtils.illegalState("No more continuations to resume")
                    return null
                }

                this.continuations[this.continuationIndex--] = null

                this.subject
            }
        }

        return result
    }

    override fun restartWith(initialSubject: Any, lambda: SuspendLambda): Any? {
        this.setSubject(initialSubject)
        return this.resumeFrom(lambda)
    }

    override fun setSubject(value: Any) {
        this.subject = value
    }

    // Runs interceptors until one suspends; when all have run, returns true if
    // skipOnSuspension is set, otherwise resumes the waiting continuation.
    fun proceed(skipOnSuspension: Boolean): Boolean {
        while(this.index != this.interceptors.size) {
            val interceptor = this.interceptors[this.index++]
            val result = try {
                interceptor.invoke(
                    this,
                    this.subject,
                    this.continuation
                )
            } catch (e: Throwable) {
                this.resumeWithResult(Result.failure<Any?>(e))
                return false
            }

            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return false
            }
        }

        if (skipOnSuspension) {
            return true
        }

        this.resumeWithResult(Result.success<Any?>(this.subject))

        return false
    }

    override fun getContext(): CoroutineContext = this.continuation.context

    fun resumeWithResult(result: Result<Any?>) {
        if (this.continuationIndex < 0) {
            ErrorUtils.illegalState("No more continuations to resume")
            return
        }

        var continuation: Continuation<Any?> = this.continuations[this.continuationIndex]!!
        this.continuations[this.continuationIndex--] = null

        val interceptor = continuation.context.get(InterceptorKey.KEY)

        if (interceptor is TaskDispatcher) {
            if (interceptor.isDispatchNeeded(continuation.context)) {
                continuation = ContinuationSupport.intercepted(continuation)
            }
        } else {
            continuation = ContinuationSupport.intercepted(continuation)
        }

        val exception: Throwable? = result.exceptionOrNull()

        if (exception == null) {
            return continuation.resumeWith(result)
        } else {
            // Reads the cause; any failure while doing so is ignored.
            try {
                exception.cause
            } catch (ignored: Throwable) {
            }

            return continuation.resumeWith(Result.failure<Any?>(exception))
        }
    }
}
