package com.elsalix.zafiro.app.ui.model.conversation

/**
 * Fully qualified to call the package-level function rather than this same-named extension.
 */
internal suspend fun ConversationHistoryViewModelDependencies.Companion.searchConversations(query: String) =
    com.elsalix.zafiro.app.conversation.ConversationSearchRepo.searchConversations(query)
