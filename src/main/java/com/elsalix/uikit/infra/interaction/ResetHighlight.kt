package com.elsalix.uikit.infra.interaction

import kotlinx.coroutines.launch
import unnamed.AgentScope
import unnamed.ShaderAnimationState
import unnamed.hm3

infix fun AgentScope.resetHighlight(
    state: ShaderAnimationState
) {
    launch {
        state.alphaAnimatable.animateTo(0f, state.offsetSpring)
    }

    // Launched separately so the glide and the fade-out run at the same time.
    launch {
        state.positionAnimatable.animateTo(
            targetValue = hm3(state.pendingOffset),
            animationSpec = state.sizeSpring
        )
    }
}
