@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.settings.model.RepetitionSensitivity
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RuntimeControlLoadSettingsContinuation(
    @JvmField val viewModel: RuntimeControlViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var savedViewModel: RuntimeControlViewModel? = null
    /**
     * sensitivity, intValue1, intValue2, timestamp, flag and savedViewModel are public mutable
     * slots that nothing in this class reads. Their meaning is set by loadSettings, which receives
     * this object.
     */
    @JvmField var sensitivity: RepetitionSensitivity? = null
    @JvmField var intValue1: Int = 0
    @JvmField var intValue2: Int = 0
    @JvmField var timestamp: Long = 0L
    @JvmField var flag: Boolean = false
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.loadSettings(this)
    }
}
