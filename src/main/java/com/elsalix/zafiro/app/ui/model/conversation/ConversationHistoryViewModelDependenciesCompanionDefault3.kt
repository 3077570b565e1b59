package com.elsalix.zafiro.app.ui.model.conversation

import com.elsalix.zafiro.app.conversation.ConversationStore

/**
 * The id is passed as given, with no trimming or empty check here.
 */
internal suspend fun ConversationHistoryViewModelDependencies.Companion.deleteConversation(id: String) {
    ConversationStore.deleteConversation(id)
}
