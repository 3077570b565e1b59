/*
 * A suspend lambda that takes no parameters, where every path through invoke, create and
 * invokeSuspend ends in an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.business.remote.sender

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import unnamed.CoroutineDebugInfo

/**
 * Suspend lambda whose body is never meant to run: creating or resuming it throws.
 */
@CoroutineDebugInfo(
    c = "com.elsalix.zafiro.business.remote.sender.TelemetrySender\$8",
    f = "TelemetrySender.kt",
    l = [],
    m = "invokeSuspend"
)
internal class TelemetrySenderLambda protected constructor() : SuspendLambda(0, null), Function1<Any?, Any?> {

    /**
     * invoke casts its argument to a Continuation and calls create, which throws before
     * invokeSuspend can run.
     */
    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as TelemetrySenderLambda).invokeSuspend(Result.success(Unit))

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        throw NullPointerException()
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // A failed resume result is thrown here first, so its exception takes the place of the
        // NullPointerException below.
        result.throwOnFailure()
        throw NullPointerException()
    }
}
