/*
 * Drives the expand or collapse morph. Expanding animates toward 1 and reports each frame's value
 * through onProgress. Collapsing animates a nonzero value back to 0, then calls onFinished.
 */
package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import unnamed.Easings

suspend fun floatingBallMorphEffect(
    state: FloatingBallState,
    animatable: Animatable<Float, AnimationVector1D>,
    onProgress: (Float) -> Unit,
    onFinished: () -> Unit
) {
    val expand = state == FloatingBallState.Expanded
    if (expand) {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(280, easing = Easings.standardEasing)
        ) {
            onProgress(value)
        }
        // Once expansion has finished, the reported progress is set to 0.
        onProgress(0f)
    } else if (animatable.value > 0f) {
        onProgress(1f)
        animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(280, easing = Easings.standardEasing)
        )
        onFinished()
    }
}
