@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.app.ui.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnboardingPreferencesRequestResidentNotificationContinuation(
    @JvmField val viewModel: OnboardingPreferencesViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Keeps the enabled value across a suspension inside requestResidentNotification.
     */
    @JvmField var enabled: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the call this is a resume.
        this.label = this.label or Int.MIN_VALUE
        return viewModel.requestResidentNotification(this)
    }
}
