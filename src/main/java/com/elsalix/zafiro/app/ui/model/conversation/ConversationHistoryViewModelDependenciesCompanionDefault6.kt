package com.elsalix.zafiro.app.ui.model.conversation

import com.elsalix.zafiro.repo.SettingsRepository
import unnamed.StateRecord

internal suspend fun ConversationHistoryViewModelDependencies.Companion.setConversationActive(
    id: String,
    active: Boolean,
) {
    val updatedAt = System.currentTimeMillis()
    // Trimmed so whitespace-only ids count as empty and saved ids carry no surrounding spaces.
    val conversationId = id.trim()
    // 空 id 不写入
    if (conversationId.isEmpty()) return
    SettingsRepository.save(
        "app.state",
        StateRecord(
            active = active,
            conversationId = conversationId,
            updatedAt = updatedAt,
        )
    )
}
