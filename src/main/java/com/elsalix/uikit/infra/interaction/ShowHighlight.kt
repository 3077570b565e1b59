/*
 * Fades the highlight in and places it at the pending offset, each in its own coroutine.
 */
package com.elsalix.uikit.infra.interaction

import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import unnamed.ShaderAnimationState

infix fun CoroutineScope.showHighlight(
    state: ShaderAnimationState
) {
    launch {
        state.alphaAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = state.offsetSpring
        )
    }

    launch {
        // Snapping instead of animating makes it appear in place rather than slide in.
        state.positionAnimatable.snapTo(Offset(state.pendingOffset))
    }
}
