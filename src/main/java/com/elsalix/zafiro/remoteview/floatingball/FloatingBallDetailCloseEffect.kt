/*
 * Animates the value down to 0 over 240 ms with standard easing, then calls onFinished.
 */
package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import unnamed.Easings

suspend fun floatingBallDetailCloseEffect(
    animatable: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit
) {
    animatable.animateTo(0f, tween(240, easing = Easings.standardEasing))
    // Not reached if the coroutine is cancelled mid-animation, because animateTo then throws.
    onFinished()
}
