package com.elsalix.zafiro.app.ui.model.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsalix.zafiro.api.TurnStart
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.business.agent.AgentImpl
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ChatTurn
import unnamed.FinishedState
import unnamed.HomeUiState
import unnamed.ServiceRegistry
import unnamed.TextPart

/** The chat page over the main agent: its draft, its turns and its status. */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeChatViewModel : ViewModel() {
    private val manager = ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl

    private val agent: AgentImpl get() = manager.persistentAgentFlow.value

    val uiState: StateFlow<HomeUiState> = manager.persistentAgentFlow.flatMapLatest { agent ->
        combine(agent.draftOut, agent.conversationOut, agent.status) { draft, conversation, status ->
            HomeUiState(
                inputText = draft.text,
                messages = conversation.turns,
                sessionId = conversation.conversationId,
                isStreaming = status !is FinishedState,
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, HomeUiState())

    init {
        // At start the page resumes the conversation last opened when the setting says so, unless a
        // conversation is open already; one that no longer loads leaves the page empty.
        viewModelScope.launch {
            val last = SettingsRepository.lastOpenedConversationId.get()
            if (SettingsRepository.loadLastConversationOnStartup.get() && last.isNotEmpty() &&
                agent.conversationOut.value.conversationId == null
            ) {
                runCatching { manager.switchTo(last) }
            }
        }
    }

    fun onInputChange(text: String) {
        agent.updateDraft { it.copy(text = text) }
    }

    fun sendMessage(): TurnStart = agent.send()

    fun stop() {
        agent.stop()
    }

    /** Sends the text of [turn] again as a new turn. */
    fun retry(turn: ChatTurn): TurnStart {
        agent.updateDraft { it.copy(text = turn.text) }
        return agent.send()
    }

    /** The reply text of [turn], for the page's copy action. */
    fun copyText(turn: ChatTurn): String = turn.items.filterIsInstance<TextPart>().joinToString("") { it.text }

    suspend fun deleteConversation(id: String) = ConversationStore.deleteConversation(id)
}
