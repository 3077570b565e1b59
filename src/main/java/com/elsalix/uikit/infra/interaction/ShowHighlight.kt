package com.elsalix.uikit.infra.interaction

import kotlinx.coroutines.launch
import unnamed.AgentScope
import unnamed.ShaderAnimationState
import unnamed.hm3

infix fun AgentScope.showHighlight(
    state: ShaderAnimationState
) {
    launch {
        state.alphaAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = state.offsetSpring
        )
    }

    // Separate coroutine so the position snaps at once while alpha fades in concurrently.
    launch {
        state.positionAnimatable.snapTo(hm3(state.pendingOffset))
    }
}
