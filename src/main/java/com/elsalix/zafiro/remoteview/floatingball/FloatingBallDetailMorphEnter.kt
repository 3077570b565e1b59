/*
 * Animates the value up to 1 over 300 ms with standard easing, suspending until it arrives; the
 * close effect drives it back to 0.
 */
package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import unnamed.Easings

suspend fun floatingBallDetailMorphEnter(
    animatable: Animatable<Float, AnimationVector1D>
) {
    animatable.animateTo(1f, tween(300, easing = Easings.standardEasing))
}
