package com.elsalix.zafiro.app.ui.model.home

import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.repo.SettingsRepository

object ConversationConfigBinder {

    // Gives a conversation that has no config the one currently set in the settings.
    suspend fun bindConfig(configKey: String) {
        val conversation = ConversationStore.findConversation(configKey) ?: return
        // An existing config is never overwritten; only blank ones get filled.
        if (!conversation.configId.isBlank()) return

        val configs = SettingsRepository.configReader.readConfigs()
        val defaultPrompt = configs.activeId.orEmpty()
        // Without a default config id, the conversation stays unbound.
        if (defaultPrompt.isBlank()) return

        ConversationStore.dao().updateConfig(defaultPrompt, configKey)
    }
}
