@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elsalix.zafiro.app.ui.model

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MarkdownScaleLoadScaleContinuation(
    @JvmField val viewModel: MarkdownScaleViewModel,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    /**
     * Stores the outcome and marks a resume, then re-enters loadScale with this same frame.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return viewModel.loadScale(this)
    }
}
