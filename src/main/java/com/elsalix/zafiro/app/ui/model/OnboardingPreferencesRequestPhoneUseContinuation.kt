@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.app.ui.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnboardingPreferencesRequestPhoneUseContinuation(
    @JvmField val viewModel: OnboardingPreferencesViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Both flags are held here because locals do not survive a suspension inside requestPhoneUse.
     */
    @JvmField var flag1: Boolean = false
    @JvmField var flag2: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.requestPhoneUse(this)
    }
}
