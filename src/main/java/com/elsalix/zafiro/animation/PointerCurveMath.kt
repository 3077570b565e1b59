package com.elsalix.zafiro.animation

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.sin

/**
 * The pointer's paths: a FLY leg arcs to its end point and turns the pointer along the way, a TRANSLATE leg (a swipe)
 * runs straight at the pointer's angle.
 */
object PointerCurveMath {

    enum class MovementMode { FLY, TRANSLATE }

    class Point(val x: Float, val y: Float, val angle: Float)

    class Path(
        val mode: MovementMode,
        private val startX: Float,
        private val startY: Float,
        private val controlX: Float,
        private val controlY: Float,
        private val endX: Float,
        private val endY: Float,
        private val startAngle: Float,
        val durationMillis: Long,
    ) {
        /** The point at [t] (0..1); on a FLY leg the angle leans toward the heading and is back at the start angle at 1. */
        fun at(t: Float): Point {
            val u = 1f - t
            val x = u * u * startX + 2f * u * t * controlX + t * t * endX
            val y = u * u * startY + 2f * u * t * controlY + t * t * endY
            if (mode == MovementMode.TRANSLATE) return Point(x, y, startAngle)
            val dx = 2f * u * (controlX - startX) + 2f * t * (endX - controlX)
            val dy = 2f * u * (controlY - startY) + 2f * t * (endY - controlY)
            var turn = atan2(dy, dx) - startAngle
            while (turn > PI) turn -= (2 * PI).toFloat()
            while (turn < -PI) turn += (2 * PI).toFloat()
            return Point(x, y, startAngle + turn * 0.25f * sin(PI.toFloat() * t))
        }
    }

    /** A leg from (x0, y0) to (x1, y1); a FLY leg bows to one side and lasts longer the farther it goes on the screen. */
    fun path(
        x0: Float, y0: Float, angle: Float, x1: Float, y1: Float, mode: MovementMode, screenWidth: Int, screenHeight: Int,
    ): Path {
        val distance = hypot(x1 - x0, y1 - y0)
        if (mode == MovementMode.TRANSLATE) {
            return Path(mode, x0, y0, (x0 + x1) / 2f, (y0 + y1) / 2f, x1, y1, angle, 300L)
        }
        val diagonal = hypot(screenWidth.toFloat(), screenHeight.toFloat()).coerceAtLeast(1f)
        val bow = distance * 0.2f
        val controlX = (x0 + x1) / 2f - (y1 - y0) / distance.coerceAtLeast(1f) * bow
        val controlY = (y0 + y1) / 2f + (x1 - x0) / distance.coerceAtLeast(1f) * bow
        return Path(mode, x0, y0, controlX, controlY, x1, y1, angle, (350f + 450f * distance / diagonal).toLong())
    }

    /** Ease in and out (smoothstep). */
    fun ease(t: Float): Float = t * t * (3f - 2f * t)
}
