package com.elsalix.zafiro.app.ui.model.conversation

import com.elsalix.zafiro.app.conversation.ConversationStore

/**
 * Stamps current wall-clock milliseconds; the store takes the timestamp before the id.
 */
internal suspend fun ConversationHistoryViewModelDependencies.Companion.touchConversation(id: String) =
    ConversationStore.touchConversation(System.currentTimeMillis(), id)
