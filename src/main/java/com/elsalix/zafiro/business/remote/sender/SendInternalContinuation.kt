/*
 * Keeps the state of TelemetrySender.sendInternal while it is suspended, so the method can
 * continue across its many suspension points. Before suspending, sendInternal stores its locals in
 * the typed saved fields and its step in label. invokeSuspend records the outcome, marks label and
 * calls sendInternal again with this object as its only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.business.remote.sender

import java.io.Closeable
import java.time.LocalDate
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import unnamed.CoroutineDebugInfo
import unnamed.TelemetryEntry
import unnamed.TelemetryRequest
import unnamed.TelemetryState

/**
 * Holds the locals of [TelemetrySender.sendInternal] across its suspension points.
 */
@CoroutineDebugInfo(
    c = "com.elsalix.zafiro.business.remote.sender.TelemetrySender",
    f = "TelemetrySender.kt",
    l = [225, 227, 231, 238, 241, 242, 254, 301, 304, 314, 319, 321, 326, 329],
    m = "sendInternal"
)
internal class SendInternalContinuation(
    @JvmField val owner: TelemetrySender,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var savedLong: Long = 0L
    @JvmField var savedSecondLong: Long = 0L
    @JvmField var savedState: TelemetryState? = null
    @JvmField var savedDate: LocalDate? = null
    @JvmField var savedEntry: TelemetryEntry? = null
    @JvmField var savedFirstString: String? = null
    @JvmField var savedSecondString: String? = null
    @JvmField var savedThirdString: String? = null
    @JvmField var savedRequest: TelemetryRequest? = null
    /**
     * The two flags are Ref.BooleanRef boxes rather than plain booleans, so code that captured a
     * box and sendInternal still share one mutable value after resuming.
     */
    @JvmField var savedFlag: Ref.BooleanRef? = null
    @JvmField var savedCloseable: Closeable? = null
    @JvmField var savedSecondFlag: Ref.BooleanRef? = null
    @JvmField var savedInt: Int = 0
    @JvmField var savedSecondInt: Int = 0
    @JvmField var result: Any? = null

    // Stores the resume value, flags the call as resumed and re-enters sendInternal.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit turns a step such as 5 into Int.MIN_VALUE + 5, and clearing it
        // recovers 5 when sendInternal runs again.
        label = label or Int.MIN_VALUE
        return owner.sendInternal(this)
    }
}
