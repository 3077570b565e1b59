package com.elsalix.zafiro.app.conversation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import unnamed.Conversation

internal class ConversationPersisterStartAction(
    private val flow: Flow<Conversation?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every run hands the same PersistenceCollector object to collect.
        flow.collect(PersistenceCollector)
    }
}
