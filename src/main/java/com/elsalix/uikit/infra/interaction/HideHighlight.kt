package com.elsalix.uikit.infra.interaction

import kotlinx.coroutines.launch
import unnamed.AgentScope
import unnamed.ShaderAnimationState
import unnamed.hm3

infix fun AgentScope.hideHighlight(
    state: ShaderAnimationState
) {
    launch {
        state.alphaAnimatable.animateTo(
            targetValue = 0f,
            animationSpec = state.offsetSpring
        )
    }
    // Runs alongside the fade-out, so the highlight still glides to the pending offset while
    // disappearing.
    launch {
        state.positionAnimatable.animateTo(
            targetValue = hm3(state.pendingOffset),
            animationSpec = state.sizeSpring
        )
    }
}
