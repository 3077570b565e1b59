@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.app.ui.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Frame for toggleAlwaysShowMessageActions; it keeps the resumed outcome and step between
 * suspensions.
 */
internal class GeneralSettingsToggleAlwaysShowMessageActionsContinuation(
    @JvmField val viewModel: GeneralSettingsViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // This frame stores no flag, so false is passed as is.
        return viewModel.toggleAlwaysShowMessageActions(false, this)
    }
}
