@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.business.remote.sender

import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.CoroutineDebugInfo

/**
 * Holds the state of [TelemetrySender.maybeSend] across its suspension point.
 */
@CoroutineDebugInfo(
    c = "com.elsalix.zafiro.business.remote.sender.TelemetrySender",
    f = "TelemetrySender.kt",
    l = [217],
    m = "maybeSend"
)
internal class MaybeSendContinuation(
    @JvmField val owner: TelemetrySender,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    /**
     * Holds the raw resume value. On failure this is the failure wrapper, so nothing is thrown
     * here.
     */
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    // Stores the resume value, flags the call as resumed and re-enters maybeSend.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags a resume; the low bits keep the state number.
        label = label or Int.MIN_VALUE
        return owner.maybeSend(this)
    }
}
