package com.elsalix.zafiro.app.ui.model.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsalix.zafiro.api.TurnStart
import com.elsalix.zafiro.api.model.ApprovalDecision
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.business.agent.AgentImpl
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ApprovalData
import unnamed.ChatTurn
import unnamed.FinishedState
import unnamed.HomeUiState
import unnamed.PendingImage
import unnamed.ServiceRegistry
import unnamed.SuspendHandler
import unnamed.TextPart

/** The chat page over the main agent: its draft, its turns and its status. */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeChatViewModel : ViewModel() {
    private val manager = ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl

    private val agent: AgentImpl get() = manager.persistentAgentFlow.value

    /** The tool run waiting for the user's consent on this page, and where the answer goes. */
    private class PendingApproval(val request: ApprovalData, val answer: CompletableDeferred<ApprovalDecision>)

    private val approval = MutableStateFlow<PendingApproval?>(null)

    /** The page's approval listener: it shows the request and waits for approve or deny. */
    private val approvalListener = SuspendHandler { request ->
        val pending = PendingApproval(request, CompletableDeferred())
        approval.value = pending
        try {
            pending.answer.await()
        } finally {
            approval.compareAndSet(pending, null)
        }
    }

    val uiState: StateFlow<HomeUiState> = manager.persistentAgentFlow.flatMapLatest { agent ->
        combine(agent.draftOut, agent.conversationOut, agent.status, approval) { draft, conversation, status, pending ->
            HomeUiState(
                inputText = draft.text,
                messages = conversation.turns,
                sessionId = conversation.conversationId,
                isStreaming = status !is FinishedState,
                pendingApproval = pending?.request,
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, HomeUiState())

    init {
        // The listener follows the main agent as it changes.
        manager.coordinatedControl.addListener(approvalListener)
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

    /** Adds the picked image [uri] to the draft; the agent loads it and sends it with the next message. */
    fun attachImage(uri: String) {
        agent.updateDraft { it.copy(images = it.images + PendingImage(uri)) }
    }

    fun stop() {
        agent.stop()
    }

    /** Lets the tool run that waits for consent go ahead. */
    fun approve() {
        approval.value?.answer?.complete(ApprovalDecision.Allow)
    }

    /** Refuses the tool run that waits for consent. */
    fun deny() {
        approval.value?.answer?.complete(ApprovalDecision.Deny)
    }

    override fun onCleared() {
        manager.coordinatedControl.removeListener(approvalListener)
        deny()
    }

    /** Sends the text of [turn] again as a new turn. */
    fun retry(turn: ChatTurn): TurnStart {
        agent.updateDraft { it.copy(text = turn.text) }
        return agent.send()
    }

    /** The reply text of [turn], for the page's copy action. */
    fun copyText(turn: ChatTurn): String = turn.items.filterIsInstance<TextPart>().joinToString("") { it.text }

    suspend fun deleteConversation(id: String) = ConversationStore.deleteConversation(id)

    /** Opens the stored conversation [id] in the chat (a notification's or the history's). */
    suspend fun openConversation(id: String) {
        manager.switchTo(id)
    }
}
