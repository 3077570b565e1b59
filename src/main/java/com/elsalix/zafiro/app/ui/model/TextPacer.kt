/*
 * Reveals text gradually: pace advances shownCount toward targetLength in steps, calls emit(from,
 * to) for each step and waits 50 ms between steps. Speed is the remaining characters divided by
 * 0.2 s, clamped to 36 to 240 characters per second, and each step releases at most 0.05 s worth.
 * If more than 250 ms passed since the last tick, the rest appears at once. shownCount and
 * lastTick persist across calls and are never reset, so concurrent calls would share them.
 */
package com.elsalix.zafiro.app.ui.model

import kotlinx.coroutines.delay

internal class TextPacer {
    private val delayer: suspend (Long) -> Unit = ::delay

    // 已经对外展示的字符数量
    var shownCount: Int = 0
        /**
         * Only pace changes it, and it only grows.
         */
        private set

    // 上一次消费令牌的时间戳
    private var lastTick: Long = 0

    // 核心泵送函数：逐步推进 shownCount，每次推进回调 (旧数量, 新数量)
    suspend fun pace(targetLength: Int, emit: suspend (from: Int, to: Int) -> Unit) {
        // A zero lastTick means no earlier tick, so the first pass uses 0 ms elapsed, releases
        // nothing and just waits.
        var isFirst = lastTick == 0L
        if (targetLength <= shownCount) return

        while (shownCount < targetLength) {
            val now = System.currentTimeMillis()
            // Catch-up path: after a long gap, such as an idle caller, the whole remainder is
            // emitted in one step.
            if (!isFirst && (now - lastTick) > 250) {
                val from = shownCount
                shownCount = targetLength
                emit(from, shownCount)

                lastTick = System.currentTimeMillis()
                return
            }

            val dtMs = if (isFirst) 0L else (now - lastTick).coerceAtLeast(50L)
            val dtSec = dtMs / 1000f

            // 计算带宽
            var speed = (targetLength - shownCount) / 0.2f
            speed = maxOf(36f, speed)
            if (speed > 240f) {
                speed = 240f
            }

            // Example: 100 characters remaining gives 500, clamped to 240, times 0.05 s, so 12
            // characters. With 5 remaining, 25 is raised to 36, giving 1.8, floored to 1.
            val tokensReleased = speed * dtSec.coerceIn(0f, 0.05f)
            val released = minOf(shownCount + tokensReleased, targetLength.toFloat()).toInt() - shownCount

            if (released <= 0) {
                // 本轮无法推进，稍等再试
                delayer.invoke(50)

                lastTick = System.currentTimeMillis()
            } else {
                val from = shownCount
                val newVisibleCount = shownCount + released
                val finalVisibleCount = minOf(newVisibleCount, targetLength)
                shownCount = finalVisibleCount

                emit(from, shownCount)

                // 如果还没到终点，让出 50ms
                if (shownCount < targetLength) {
                    delayer.invoke(50)
                }

                lastTick = System.currentTimeMillis()
            }
            isFirst = false
        }
        lastTick = System.currentTimeMillis()
    }
}
