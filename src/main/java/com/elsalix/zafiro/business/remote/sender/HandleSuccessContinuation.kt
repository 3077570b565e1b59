/*
 * Keeps the state of TelemetrySender.handleSuccess while that method is suspended, so it can
 * continue where it stopped. handleSuccess keeps its locals in the saved fields and its current
 * step in label. When the awaited call completes, invokeSuspend stores the outcome, marks label
 * and calls handleSuccess again with placeholder arguments and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.business.remote.sender

import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.json.JSONArray
import org.json.JSONObject
import unnamed.CoroutineDebugInfo
import unnamed.TelemetryState

/**
 * Holds the locals of [TelemetrySender.handleSuccess] across its suspension points.
 */
@CoroutineDebugInfo(
    c = "com.elsalix.zafiro.business.remote.sender.TelemetrySender",
    f = "TelemetrySender.kt",
    l = [361, 374, 380],
    m = "handleSuccess"
)
internal class HandleSuccessContinuation(
    @JvmField val owner: TelemetrySender,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var savedState: TelemetryState? = null
    @JvmField var savedJson: JSONObject? = null
    @JvmField var savedMap: Map<*, *>? = null
    @JvmField var savedArray: JSONArray? = null
    @JvmField var savedLong: Long = 0L
    @JvmField var savedSecondLong: Long = 0L
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    // Stores the resume value, flags the call as resumed and re-enters handleSuccess.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Reading Result.value directly means a failed resume is stored as its wrapped failure
        // here instead of being thrown.
        this.result = result.value
        // With the sign bit set, a step of 2 becomes Int.MIN_VALUE + 2, and clearing that bit
        // gives back 2.
        label = label or Int.MIN_VALUE
        return owner.handleSuccess(null, null, null, 0L, null, this)
    }
}
