/*
 * Runs animateSpin on the animatable with a null callback, where the action-button effect passes a
 * state-setting callback.
 */
package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun floatingBallActionButtonReset(
    animatable: Animatable<Float, AnimationVector1D>
) {
    animateSpin(animatable, null)
}
