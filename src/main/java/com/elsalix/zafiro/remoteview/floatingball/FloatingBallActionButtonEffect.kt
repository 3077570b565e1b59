/*
 * Spins the button through animateSpin and moves the holder to a new state, doing nothing when the
 * state is unchanged.
 */
package com.elsalix.zafiro.remoteview.floatingball

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

suspend fun <T> floatingBallActionButtonEffect(
    newState: T,
    animatable: Animatable<Float, AnimationVector1D>,
    stateHolder: MutableState<T>
) {
    if (stateHolder.value != newState) {
        animateSpin(animatable) {
            stateHolder.value = newState
        }
        // Set again after animateSpin returns, so the holder ends at newState whether or not the
        // callback ran.
        stateHolder.value = newState
    }
}
