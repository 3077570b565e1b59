@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.app.ui.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PromptEditSaveContinuation(
    @JvmField val viewModel: PromptEditViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Holds the view model across a suspension inside save, since locals do not survive one.
     */
    @JvmField var savedViewModel: PromptEditViewModel? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells save this is a resume.
        this.label = this.label or Int.MIN_VALUE
        return viewModel.save(this)
    }
}
