package com.elsalix.zafiro.app.ui.model.conversation

import com.elsalix.zafiro.repo.SettingsRepository

/**
 * Forwards to SettingsRepository.store.read; the result type is whatever that returns.
 */
internal suspend fun ConversationHistoryViewModelDependencies.Companion.readStore() =
    SettingsRepository.store.read()
