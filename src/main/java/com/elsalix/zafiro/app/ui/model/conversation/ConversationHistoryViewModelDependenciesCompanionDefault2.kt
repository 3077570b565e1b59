package com.elsalix.zafiro.app.ui.model.conversation

import com.elsalix.zafiro.repo.SettingsRepository

/**
 * The pinned conversation ids of the app state.
 */
internal suspend fun ConversationHistoryViewModelDependencies.Companion.readStore() =
    SettingsRepository.pinnedConversations.get()
