package com.elsalix.zafiro.app.ui.model.conversation

import com.elsalix.zafiro.app.conversation.ConversationEntity
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import unnamed.ConversationSearchResult
import unnamed.ScreenState
import unnamed.ServiceRegistry

/**
 * The ten operations of the history page; [Default] runs them on the app's conversation store,
 * the pinned list of the app state and the agent manager.
 */
data class ConversationHistoryViewModelDependencies(
    val observeConversations: () -> Flow<List<ConversationEntity>>,
    val loadPinnedConversations: suspend () -> List<String>,
    val deleteConversation: suspend (String) -> Unit,
    val renameConversation: suspend (String, String) -> Unit,
    val forkConversation: suspend (String) -> String?,
    val setConversationPinned: suspend (String, Boolean) -> Unit,
    val searchConversations: suspend (String) -> List<ConversationSearchResult>,
    val destroyAgent: (String) -> Unit,
    val setHasUnread: suspend (String, Boolean) -> Unit,
    val observeActiveStates: () -> Flow<Map<String, ScreenState>>,
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    companion object {
        private fun agents(): AgentManagerImpl? = ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl?

        @JvmField
        val Default = ConversationHistoryViewModelDependencies(
            observeConversations = { ConversationStore.dao().observeConversations() },
            loadPinnedConversations = { readStore() },
            deleteConversation = { deleteConversation(it) },
            renameConversation = { id, title -> ConversationStore.renameConversation(id, title) },
            // The copy gets a new id; null when the source is gone.
            forkConversation = { id -> ConversationStore.forkConversation(id, UUID.randomUUID().toString())?.id },
            // A pinned conversation goes to the front of the pinned list.
            setConversationPinned = { id, pinned ->
                val others = SettingsRepository.pinnedConversations.get() - id
                SettingsRepository.pinnedConversations.set(if (pinned) listOf(id) + others else others)
            },
            searchConversations = { searchConversations(it) },
            destroyAgent = { id -> agents()?.destroyAgent(id) },
            setHasUnread = { id, hasUnread -> setHasUnread(id, hasUnread) },
            // The status of each live agent, by conversation id.
            observeActiveStates = {
                val manager = agents()
                if (manager == null) {
                    flowOf(emptyMap())
                } else {
                    manager.agentMapFlow.flatMapLatest { agentsById ->
                        if (agentsById.isEmpty()) {
                            flowOf(emptyMap())
                        } else {
                            combine(agentsById.map { (id, agent) -> agent.status.map { id to it } }) { it.toMap() }
                        }
                    }
                }
            },
        )
    }
}
