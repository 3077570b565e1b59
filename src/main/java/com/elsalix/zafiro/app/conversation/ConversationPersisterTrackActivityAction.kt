package com.elsalix.zafiro.app.conversation

import unnamed.k7
import unnamed.pn0
import unnamed.v94

private class ConversationPersisterTrackActivityAction(
    private val flow: v94,
    private val provider: k7
) : suspend pn0.() -> Unit {
    override suspend fun invoke(scope: pn0) {
        // Every run builds a fresh ActivityTracker around the captured provider.
        kotlinx.coroutines.flow.d.g(flow).b(ActivityTracker(provider))
    }
}
