package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The card's effects as FloatingBallContent launches them.

/** The morph toward [state]: progress goes to the window, and a finished collapse is reported. */
internal class `FloatingBallMorphCardKt$FloatingBallMorphCard$10$1`(
    private val state: FloatingBallState,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val onUpdateWindowFromMorph: (Float) -> Unit,
    private val onCollapsed: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        floatingBallMorphEffect(state, animatable, onUpdateWindowFromMorph, onCollapsed)
}

/** A new hint text bumps the slide counter. */
internal class `FloatingBallMorphCardKt$FloatingBallPreviewSlot$1$1$1`(
    private val text: String?,
    private val lastText: MutableState<String?>,
    private val counter: MutableIntState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = floatingBallPreviewSlotEffect(text, lastText, counter)
}
