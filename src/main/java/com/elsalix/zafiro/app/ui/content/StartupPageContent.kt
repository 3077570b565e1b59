/*
 * Runs a scripted cursor intro on the startup page and a fade for a button, each returned as a
 * suspend lambda for a coroutine scope. animateStartup runs its steps in order. It waits for
 * layout, places and fades in the cursor, then moves it along PointerCurveMath paths through
 * animateAlong. After that it scrolls the card to its end, flies to the morph target, plays a
 * press and calls onCardFallbackTop. Position and angle live in MutableFloatState holders that the
 * caller reads, so each step starts from whatever the previous one left there.
 */
@file:JvmName("StartupPageAnimation")

package com.elsalix.zafiro.app.ui.content

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import com.elsalix.zafiro.animation.PointerCurveMath
import com.elsalix.zafiro.animation.PointerCurveMath.MovementMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private suspend fun animateStartup(
    cursorAlpha: Animatable<Float, AnimationVector1D>,
    cardScrollState: ScrollState,
    onCardFallbackTop: () -> Unit,
    containerHeight: MutableFloatState,
    containerWidth: MutableFloatState,
    cursorOffsetX: MutableFloatState,
    cursorOffsetY: MutableFloatState,
    cursorAngle: MutableFloatState,
    cursorRotation: MutableFloatState,
    morphTargetOffsetX: MutableFloatState,
    morphTargetOffsetY: MutableFloatState,
    cursorPressScale: Animatable<Float, AnimationVector1D>,
    cursorMorph: Animatable<Float, AnimationVector1D>
) {
    // 等待容器完成测量（高度大于 0）后再开始
    snapshotFlow { containerHeight.floatValue }.first { it > 0f }

    // The height goes into logoOffsetX and the width into logoStartY. For a 1080 by 2400
    // container, exitStartY is 540, exitCardX 1200, exitCardScale 1728 and exitCardRound 672.
    val logoOffsetX = containerHeight.floatValue
    val logoStartY = containerWidth.floatValue
    val exitStartY = logoStartY * 0.5f
    val exitCardX = 0.5f * logoOffsetX
    val exitCardScale = 0.72f * logoOffsetX
    val exitCardRound = logoOffsetX * 0.28f
    // The cursor is placed at half width and half height, (540, 1200) in that example, while it is
    // still transparent.
    cursorStart(cursorOffsetX, cursorOffsetY, exitStartY, exitCardX)

    delay(500)

    cursorAppear(cursorAlpha)

    delay(300)

    val logoWidth = containerWidth.floatValue.toInt()
    val logoHeight = containerHeight.floatValue.toInt()
    // exitStartY and exitCardScale are the path's two coordinates, and the path's own
    // durationMillis sets the timing.
    val exitCardPath = PointerCurveMath.path(
        cursorOffsetX.floatValue,
        cursorOffsetY.floatValue,
        cursorAngle.floatValue,
        exitStartY,
        exitCardScale,
        MovementMode.FLY,
        logoWidth,
        logoHeight,
    )
    animateAlong(cursorRotation, cursorOffsetX, cursorOffsetY, cursorAngle, exitCardPath, exitCardPath.durationMillis)

    delay(80)

    // Blocks until the card's scroll range is positive, so maxValue is known before the remaining
    // distance is read below.
    snapshotFlow { cardScrollState.maxValue }.first { it > 0 }

    val moveToTransparentCard = PointerCurveMath.path(
        cursorOffsetX.floatValue,
        cursorOffsetY.floatValue,
        cursorAngle.floatValue,
        exitStartY,
        exitCardRound,
        MovementMode.TRANSLATE,
        logoWidth,
        logoHeight,
    )
    animateAlong(cursorRotation, cursorOffsetX, cursorOffsetY, cursorAngle, moveToTransparentCard, 400)

    // Scrolls only what is left. For example, maxValue 900 at value 300 gives 600.
    val remainDelta = (cardScrollState.maxValue - cardScrollState.value).toFloat()
    // The easing is cubic ease-out: at half time, 1 - 0.5³ = 0.875 of the distance is covered.
    cardScrollState.animateScrollBy(
        remainDelta,
        tween(1100, easing = Easing { fraction -> 1f - (1f - fraction) * (1f - fraction) * (1f - fraction) })
    )

    delay(200)

    // Waits until the morph target x is positive before building the last flight.
    snapshotFlow { morphTargetOffsetX.floatValue }.first { it > 0f }

    val moveToMorphTarget = PointerCurveMath.path(
        cursorOffsetX.floatValue,
        cursorOffsetY.floatValue,
        cursorAngle.floatValue,
        morphTargetOffsetX.floatValue,
        morphTargetOffsetY.floatValue,
        MovementMode.FLY,
        logoWidth,
        logoHeight,
    )
    animateAlong(cursorRotation, cursorOffsetX, cursorOffsetY, cursorAngle, moveToMorphTarget, moveToMorphTarget.durationMillis)

    // Both 80 ms press animations run in parallel. coroutineScope returns only after both finish,
    // so the flag and callback come after the press.
    coroutineScope {
        launch {
            cursorPressScale.animateTo(0.55f, tween(80))
        }
        launch {
            cursorMorph.animateTo(0.94f, tween(80))
        }
    }

    isPreview = true
    onCardFallbackTop()
}

/**
 * Written only at the end of animateStartup. As a file-level var, it keeps that value for later
 * runs in the same process.
 */
private var isPreview = false

private fun cursorStart(
    x: MutableFloatState,
    y: MutableFloatState,
    cardX: Float,
    cardY: Float
) {
    x.floatValue = cardX
    y.floatValue = cardY
}

private suspend fun cursorAppear(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.animateTo(1f, tween(300))
}

/**
 * The angle holder gets degrees and the radians holder gets the same angle in radians. Callers
 * pass cursorRotation and cursorAngle in that order.
 */
private suspend fun animateAlong(
    angle: MutableFloatState,
    x: MutableFloatState,
    y: MutableFloatState,
    radians: MutableFloatState,
    path: PointerCurveMath.Path,
    durationMs: Long,
) {
    val normalized = path.mode == MovementMode.FLY
    val durationNanos = durationMs * 1_000_000L
    val start = withFrameNanos { it }
    while (true) {
        val now = withFrameNanos { it }
        // Progress is time since the first frame over the duration, clamped to 0..1.
        val raw = ((now - start).toFloat() / durationNanos).coerceIn(0f, 1f)
        // Only FLY paths go through PointerCurveMath.ease; other modes use linear progress.
        val progress = if (normalized) PointerCurveMath.ease(raw) else raw
        val point = path.at(progress)
        // 角度按最短路径展开，避免跨越 180° 时沿着长的那段弧转一整圈
        val targetDegrees = Math.toDegrees(point.angle.toDouble()).toFloat()
        var degrees = targetDegrees
        val angleNow = angle.floatValue
        // Example: at 170° with a target of -170°, the difference of -340 gets 360 added, giving
        // 190°, a 20° turn.
        while (degrees - angleNow > 180f) degrees -= 360f
        while (degrees - angleNow < -180f) degrees += 360f
        angle.floatValue = degrees
        val degreesInRadians = Math.toRadians(degrees.toDouble()).toFloat()
        x.floatValue = point.x
        y.floatValue = point.y
        radians.floatValue = degreesInRadians
        // The point for this frame is written before returning, so the last write comes from raw
        // progress 1.
        if (raw >= 1f) return
    }
}

private suspend fun animateVisibility(
    visible: Boolean,
    alpha: Animatable<Float, AnimationVector1D>,
    visibilityState: MutableState<Boolean>
) {
    // When showing, the flag is set first, then alpha rises to 1 over 300 ms.
    if (visible) {
        visibilityState.value = true
        alpha.animateTo(1f, tween(300))
    } else if (visibilityState.value) {
        alpha.animateTo(0f, tween(200))
        visibilityState.value = false
    }
}

/** The startup page's cursor effect: [animateStartup] over the page's holders (StartupPageContentKt remembers it). */
fun startupCursorEffect(
    cursorAlpha: Animatable<Float, AnimationVector1D>,
    cardScrollState: ScrollState,
    onCardFallbackTop: () -> Unit,
    containerHeight: MutableFloatState,
    containerWidth: MutableFloatState,
    cursorOffsetX: MutableFloatState,
    cursorOffsetY: MutableFloatState,
    cursorAngle: MutableFloatState,
    cursorRotation: MutableFloatState,
    morphTargetOffsetX: MutableFloatState,
    morphTargetOffsetY: MutableFloatState,
    cursorPressScale: Animatable<Float, AnimationVector1D>,
    cursorMorph: Animatable<Float, AnimationVector1D>,
): suspend CoroutineScope.() -> Unit = {
    animateStartup(
        cursorAlpha, cardScrollState, onCardFallbackTop, containerHeight, containerWidth, cursorOffsetX, cursorOffsetY,
        cursorAngle, cursorRotation, morphTargetOffsetX, morphTargetOffsetY, cursorPressScale, cursorMorph,
    )
}

/** The finish button's fade effect: [animateVisibility]. */
fun startupButtonEffect(
    visible: Boolean,
    alpha: Animatable<Float, AnimationVector1D>,
    visibilityState: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = { animateVisibility(visible, alpha, visibilityState) }
