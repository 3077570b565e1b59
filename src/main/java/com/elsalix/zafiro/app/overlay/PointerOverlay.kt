/*
 * Plays a swipe on the main thread in two legs: a fly from the current pointer position to the
 * swipe start, an 80 ms pause, then a translate to the end over the caller's duration. While the
 * overlay is inactive, showSwipe returns at once.
 */
package com.elsalix.zafiro.app.overlay

import android.os.Handler
import android.os.Looper
import com.elsalix.zafiro.animation.PointerCurveMath.MovementMode
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.OverlayRunnable
import unnamed.PointerPathPlanner

/**
 * 全局指针覆盖层，管理指针的视觉显示和动画执行。
 */
class PointerOverlay {

    private var active = false
    private var swiping = false
    private val handler = Handler(Looper.getMainLooper())

    suspend fun showSwipe(startX: Float, startY: Float, endX: Float, endY: Float, durationMs: Long) {
        if (!active) return
        // Set before any animation; nothing in this method clears it.
        swiping = true
        handler.post(OverlayRunnable(this, 4))
        // Stopped before planning, so the approach path starts from where the pointer currently
        // rests.
        stopCurrentAnimation()
        // Fly from the current pointer position to the swipe start
        val approach = PointerPathPlanner.plan(
            currentX, currentY, rotation, startX, startY, MovementMode.FLY, screenWidth, screenHeight
        )
        animateAlong(approach, approach.durationMs)
        // Short pause at the start point before the swipe itself
        suspendCancellableCoroutine<Unit> { continuation ->
            handler.postDelayed({ continuation.resume(Unit) }, 80L)
        }
        val swipe = PointerPathPlanner.plan(
            startX, startY, rotation, endX, endY, MovementMode.TRANSLATE, screenWidth, screenHeight
        )
        animateAlong(swipe, durationMs)
        handler.post(OverlayRunnable(this, 5))
    }
}
