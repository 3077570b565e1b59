@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.app.ui.model

import kotlin.coroutines.jvm.internal.ContinuationImpl
import unnamed.PermissionState

internal class OnboardingPreferencesCompleteContinuation(
    @JvmField val viewModel: OnboardingPreferencesViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Keeps the PermissionState across a suspension inside complete.
     */
    @JvmField var flow: PermissionState? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells complete this is a resume, not a fresh start.
        this.label = this.label or Int.MIN_VALUE
        return viewModel.complete(this)
    }
}
