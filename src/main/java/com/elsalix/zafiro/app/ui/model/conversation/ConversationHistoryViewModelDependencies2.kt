package com.elsalix.zafiro.app.ui.model.conversation

import com.elsalix.zafiro.app.conversation.ConversationStore

/**
 * Forwards to ConversationStore unchanged, with the same call as the companion variant.
 */
internal suspend fun ConversationHistoryViewModelDependencies.setHasUnread(id: String, hasUnread: Boolean) {
    ConversationStore.setHasUnread(id, hasUnread)
}
