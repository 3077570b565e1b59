@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.app.ui.model

import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.PermissionState

internal class OnboardingPreferencesRequestAllContinuation(
    @JvmField val viewModel: OnboardingPreferencesViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var flow: PermissionState? = null
    /**
     * The iterator and index keep the loop position, so a resume continues with the next item
     * instead of restarting.
     */
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var index: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.requestAll(this)
    }
}
