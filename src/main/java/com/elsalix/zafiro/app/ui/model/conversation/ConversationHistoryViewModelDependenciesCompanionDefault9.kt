package com.elsalix.zafiro.app.ui.model.conversation

import com.elsalix.zafiro.app.conversation.ConversationStore

/**
 * Companion counterpart of the instance setHasUnread, with identical arguments to
 * ConversationStore.
 */
internal suspend fun ConversationHistoryViewModelDependencies.Companion.setHasUnread(id: String, hasUnread: Boolean) {
    ConversationStore.setHasUnread(id, hasUnread)
}
