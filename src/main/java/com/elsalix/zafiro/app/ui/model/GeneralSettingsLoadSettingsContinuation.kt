@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.app.ui.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GeneralSettingsLoadSettingsContinuation(
    @JvmField val viewModel: GeneralSettingsViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var savedViewModel: GeneralSettingsViewModel? = null
    @JvmField var step: Int = 0
    /**
     * step, savedViewModel and flag1 through flag5 are public mutable slots that nothing in this
     * class reads. Their meaning is defined by loadSettings, which receives this object.
     */
    @JvmField var flag1: Boolean = false
    @JvmField var flag2: Boolean = false
    @JvmField var flag3: Boolean = false
    @JvmField var flag4: Boolean = false
    @JvmField var flag5: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.loadSettings(this)
    }
}
