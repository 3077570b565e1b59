package com.elsalix.zafiro.app.conversation

import unnamed.kj1
import unnamed.pn0

private class ConversationPersisterStartAction(
    private val flow: kj1
) : suspend pn0.() -> Unit {
    override suspend fun invoke(scope: pn0) {
        // Every run hands the same PersistenceCollector object to flow.b.
        flow.b(PersistenceCollector)
    }
}
