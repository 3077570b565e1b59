@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.app.ui.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GeneralSettingsToggleResidentNotificationContinuation(
    @JvmField val viewModel: GeneralSettingsViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Keeps the enabled value across a suspension inside toggleResidentNotification.
     */
    @JvmField var enabled: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Passes false even when enabled is true; only this frame carries the stored value.
        return viewModel.toggleResidentNotification(false, this)
    }
}
