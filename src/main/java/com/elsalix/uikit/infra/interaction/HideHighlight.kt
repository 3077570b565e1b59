/*
 * Fades the highlight out and glides it to the pending offset in two parallel coroutines,
 * returning before either animation finishes.
 */
package com.elsalix.uikit.infra.interaction

import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import unnamed.ShaderAnimationState

infix fun CoroutineScope.hideHighlight(
    state: ShaderAnimationState
) {
    launch {
        // Starting animateTo cancels any animation still running on the same Animatable.
        state.alphaAnimatable.animateTo(
            targetValue = 0f,
            animationSpec = state.offsetSpring
        )
    }
    launch {
        state.positionAnimatable.animateTo(
            targetValue = Offset(state.pendingOffset),
            animationSpec = state.sizeSpring
        )
    }
}
