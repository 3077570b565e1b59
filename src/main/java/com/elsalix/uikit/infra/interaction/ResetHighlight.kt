/*
 * Runs the same two parallel animations as hideHighlight: alpha springs to zero on offsetSpring
 * while position springs to the pending offset on sizeSpring.
 */
package com.elsalix.uikit.infra.interaction

import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import unnamed.ShaderAnimationState

infix fun CoroutineScope.resetHighlight(
    state: ShaderAnimationState
) {
    launch {
        state.alphaAnimatable.animateTo(0f, state.offsetSpring)
    }

    launch {
        state.positionAnimatable.animateTo(
            targetValue = Offset(state.pendingOffset),
            animationSpec = state.sizeSpring
        )
    }
}
