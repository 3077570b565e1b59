/*
 * Feeds vertical nested-scroll events into the controller's offset. Leftover drag past the content
 * grows the offset with damping. Drag in the opposite direction first shrinks the offset toward 0
 * and claims that part. Flings spring the offset back to 0. The scroll callbacks are not
 * suspending, so they read the current offset and launch snapTo in the controller's scope. The
 * write is therefore applied asynchronously, after the callback has returned.
 */
package com.elsalix.uikit.infra.scrollbar

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch

/**
 * 嵌套滚动连接器
 *
 * 承接 [LiquidOverscrollController]：拖拽到边缘后按阻尼累加溢出偏移；
 * 反向拖拽时先消费已有偏移；fling 时让偏移回弹到 0。
 */
class OverscrollConnection(
    private val controller: LiquidOverscrollController
) : NestedScrollConnection {

    /**
     * If a visible offset (over 0.5 px) remains, this waits for it to spring back, then reports
     * all the velocity as consumed so the child gets none to fling with. Otherwise the fling
     * passes through untouched.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        if (abs(controller.offsetAnimatable.value) > 0.5f) {
            controller.animateReturn()
            return available
        }
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (available.y == 0f) {
            return Velocity.Zero
        }
        controller.isReturning.value = true
        try {
            // Scaled fling velocity starts the spring. For example, 3000 px/s becomes 1260 px/s,
            // pushing the offset outward before it settles at 0. All of available.y is then
            // reported consumed.
            val velocity = available.y * 0.42f
            val springSpec = spring<Float>(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = 200f,
            )
            controller.offsetAnimatable.animateTo(
                targetValue = 0f,
                animationSpec = springSpec,
                initialVelocity = velocity,
            )
        } finally {
            controller.isReturning.value = false
        }
        return Velocity(0f, available.y)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val effectiveMaxDist = controller.maxDistance.floatValue
        if (source == NestedScrollSource.Drag && available.y != 0f) {
            val currentOffset = controller.offsetAnimatable.value
            // With maxDist 1000, an offset of 450 gives progress 450/900 = 0.5, so each pixel of
            // drag adds 0.5 × 0.52 = 0.26 px. At an offset of 792 or more the factor floors at
            // 0.12, giving about 0.06 px per pixel.
            val maxDist = if (effectiveMaxDist > 0f) effectiveMaxDist else 1000f
            val progress = currentOffset.absoluteValue / (maxDist * 0.9f)
            val betaFactor = (1.0f - progress).coerceIn(0.12f, 1.0f)
            val betaEps = 0.52f
            val delta = available.y * betaFactor * betaEps
            controller.coroutineScope.launch {
                controller.offsetAnimatable.snapTo(currentOffset + delta)
            }
        }
        return Offset.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val scope = controller.coroutineScope
        if (source == NestedScrollSource.Drag) {
            val offset = controller.offsetAnimatable.value
            if (offset != 0f) {
                // The opposite drag is clamped to the offset's size so the offset stops exactly at
                // 0. For example, offset 30 with drag -50 gives delta -30. The offset becomes 0,
                // and -30 is reported consumed, leaving -20 for the child.
                if (offset > 0f && available.y < 0f) {
                    val delta = available.y.coerceAtLeast(-offset)
                    scope.launch { controller.offsetAnimatable.snapTo(offset + delta) }
                    return Offset(0f, delta)
                } else if (offset < 0f && available.y > 0f) {
                    val delta = available.y.coerceAtMost(-offset)
                    scope.launch { controller.offsetAnimatable.snapTo(offset + delta) }
                    return Offset(0f, delta)
                }
            }
        }
        return Offset.Zero
    }
}
