package com.elsalix.zafiro.app.ui.model.conversation

import com.elsalix.zafiro.app.conversation.ConversationStore

/**
 * Both ids are passed unchanged; newId comes from the caller, not generated here.
 */
internal suspend fun ConversationHistoryViewModelDependencies.Companion.forkConversation(sourceId: String, newId: String) {
    ConversationStore.forkConversation(sourceId, newId)
}
