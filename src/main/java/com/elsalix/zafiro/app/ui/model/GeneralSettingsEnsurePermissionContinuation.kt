/*
 * Lets GeneralSettingsViewModel.ensurePermission suspend and later resume. The file-level
 * suppression is what allows subclassing ContinuationImpl, which the standard library keeps
 * internal. Each resumption stores the outcome, marks label, and calls ensurePermission again with
 * this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.app.ui.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GeneralSettingsEnsurePermissionContinuation(
    @JvmField val viewModel: GeneralSettingsViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647. By the usual coroutine convention, this marks a resumption rather than a
        // fresh call.
        this.label = this.label or Int.MIN_VALUE
        return viewModel.ensurePermission(null, this)
    }
}
