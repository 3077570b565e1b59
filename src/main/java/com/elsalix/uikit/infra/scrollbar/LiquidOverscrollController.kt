/*
 * Holds the state for a vertical overscroll effect: an animated offset, a damping distance and a
 * spring-back flag. The nested scroll connection reads and writes these through this controller
 * and launches its offset snaps in the given coroutine scope.
 */
package com.elsalix.uikit.infra.scrollbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * 液态溢出控制器
 *
 * 持有溢出偏移动画器、最大距离、回弹标志与嵌套滚动连接器。
 *
 * [coroutineScope] 供嵌套滚动连接器 `launch` 偏移更新使用。
 */
class LiquidOverscrollController(
    val coroutineScope: CoroutineScope
) {
    /** 溢出偏移量动画器 */
    internal val offsetAnimatable: Animatable<Float, AnimationVector1D> =
        Animatable(initialValue = 0f, visibilityThreshold = 0.01f)

    /** 最大溢出距离，用于计算拖拽阻尼；不大于 0 时按 1000 计算 */
    internal val maxDistance: MutableFloatState = mutableFloatStateOf(0f)

    /** 当前是否处于回弹动画中 */
    internal val isReturning: MutableState<Boolean> = mutableStateOf(false)

    /** 嵌套滚动连接器 */
    internal val nestedScrollConnection: OverscrollConnection = OverscrollConnection(this)

    /**
     * Springs the offset back to 0 without bounce. isReturning is true only while the spring runs.
     */
    internal suspend fun animateReturn() {
        isReturning.value = true
        try {
            offsetAnimatable.animateTo(
                targetValue = 0f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = 400f
                )
            )
        } finally {
            // Resetting the flag in finally keeps it from staying true when the spring is
            // cancelled or interrupted by another animation on the same Animatable.
            isReturning.value = false
        }
    }
}
