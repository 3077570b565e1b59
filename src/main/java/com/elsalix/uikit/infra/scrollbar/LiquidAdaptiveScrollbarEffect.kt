/*
 * Drives a scrollbar reveal value, where 0 is hidden and 1 is fully shown, in one suspend pass. A
 * disabled state snaps it hidden at once. Otherwise it expands in 180 ms while any drag, scroll,
 * nonzero offset or external scroll is active, and collapses in 280 ms after an idle pause.
 */
package com.elsalix.uikit.infra.scrollbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import unnamed.Easings
import unnamed.LiquidAdaptiveScrollbarState
import unnamed.ScrollbarMetrics

internal suspend fun animateLiquidAdaptiveScrollbar(
    state: LiquidAdaptiveScrollbarState,
    revealProgress: Animatable<Float, AnimationVector1D>,
    metrics: ScrollbarMetrics,
    isExternalScrolling: MutableState<Boolean>
) {
    if (!state.enabled) {
        revealProgress.snapTo(0f)
        return
    }

    val shouldExpand = metrics.scrollController.dragState.isDragging()
            || metrics.scrollbarState.isScrolling.value
            || metrics.scrollOffset != 0f
            || isExternalScrolling.value

    if (shouldExpand) {
        revealProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 180,
                easing = Easings.Standard
            )
        )
    } else {
        // 空闲一段时间后再收起
        delay(850L)
        // The 850 ms delay runs before the collapse, so cancelling the calling coroutine during
        // the pause skips the collapse and the bar stays shown.
        revealProgress.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 280,
                easing = Easings.Standard
            )
        )
    }
}
