/*
 * Drives an expansion progress on an Animatable toward 1 or 0. Opening takes 240 ms and closing
 * takes 180 ms, both with LinearOutSlowIn easing, and the effect builder wraps one direction per
 * call.
 */
package com.elsalix.uikit.infra

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun animateExpansion(
    expanded: Boolean,
    animatable: Animatable<Float, AnimationVector1D>
) {
    // animateTo starts from the current value and cancels any animation still running on this
    // Animatable, so reversing halfway continues from where it stopped.
    if (expanded) {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 240,
                easing = LinearOutSlowInEasing
            ),
            block = {}
        )
    } else {
        animatable.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 180,
                easing = LinearOutSlowInEasing
            ),
            block = {}
        )
    }
}

/** The effect that runs the expand or collapse animation for [expanded]. */
fun animateExpansionEffect(
    expanded: Boolean,
    animatable: Animatable<Float, AnimationVector1D>,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { animateExpansion(expanded, animatable) }
