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
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApprovalData
import unnamed.ChatTurn
import unnamed.DeselectTurnIntent
import unnamed.EnableIntent
import unnamed.FinishedState
import unnamed.HomeIntent
import unnamed.HomeUiState
import unnamed.PendingImage
import unnamed.QueryIntent
import unnamed.ResetIntent
import unnamed.ScrollIntent
import unnamed.SelectTurnIntent
import unnamed.ServiceRegistry
import unnamed.StartupFlow
import unnamed.StartupStep
import unnamed.SuspendHandler
import unnamed.TextPart
import unnamed.ToolExecution

/** The chat page over the main agent: its draft, its turns and its status. */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeChatViewModel : ViewModel() {
    private val manager = ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl

    private val agent: AgentImpl get() = manager.persistentAgentFlow.value

    /** The tool run waiting for the user's consent on this page, and where the answer goes. */
    private class PendingApproval(val request: ApprovalData, val answer: CompletableDeferred<ApprovalDecision>)

    private val approval = MutableStateFlow<PendingApproval?>(null)

    /** The page's own part of the state: loading, the selected turn, the picked action, the opened tool outputs. */
    private data class PageState(
        val isLoading: Boolean = false,
        val isRestoring: Boolean = false,
        val selectedId: String? = null,
        val actionMessageId: Long? = null,
        val actionSource: ActionSource? = null,
        val actionText: String? = null,
        val openedOutputs: Map<String, Boolean> = emptyMap(),
    )

    private val page = MutableStateFlow(PageState())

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
        combine(agent.draftOut, agent.conversationOut, agent.status, approval, page) { draft, conversation, status, pending, page ->
            HomeUiState(
                inputText = draft.text,
                messages = conversation.turns,
                sessionId = conversation.conversationId,
                isStreaming = status !is FinishedState,
                isLoading = page.isLoading,
                isRestoring = page.isRestoring,
                // The rule that holds the run is named in the dialog's event; no pattern is matched here.
                pendingEvent = pending?.request?.let { ToolExecution(it.toolName, it.arguments, it.ruleName.orEmpty(), "") },
                primaryItems = draft.images,
                secondaryItems = draft.files,
                selectedId = page.selectedId,
                actionMessageId = page.actionMessageId,
                actionSource = page.actionSource,
                actionText = page.actionText,
                messageExtras = page.openedOutputs,
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, HomeUiState())

    /**
     * The page's start, run while the page collects it: the conversation last opened comes back when the
     * setting says so, unless a conversation is open already; one that no longer loads leaves the page empty.
     */
    val startupFlow = StartupFlow(flow<StartupStep> {
        val last = SettingsRepository.lastOpenedConversationId.get()
        if (SettingsRepository.loadLastConversationOnStartup.get() && last.isNotEmpty() &&
            agent.conversationOut.value.conversationId == null
        ) {
            open(last)
        }
        awaitCancellation()
    })

    init {
        // The listener follows the main agent as it changes.
        manager.coordinatedControl.addListener(approvalListener)
    }

    fun handleIntent(intent: HomeIntent) {
        when (intent) {
            is SelectTurnIntent -> page.update { it.copy(selectedId = intent.turnId) }
            is DeselectTurnIntent -> page.update { if (it.selectedId == intent.turnId) it.copy(selectedId = null) else it }
            EnableIntent -> agent.warmup()
            is ScrollIntent -> page.update { if (intent.query == uiState.value.sessionId) it.copy(selectedId = null) else it }
            is QueryIntent -> viewModelScope.launch { open(intent.query) }
            ResetIntent -> page.update { it.copy(selectedId = null, actionMessageId = null, actionSource = null, actionText = null) }
        }
    }

    /** The page's list sends its intents here; they are handled at once. */
    fun sendIntent(intent: HomeIntent) = handleIntent(intent)

    /** Opens conversation [id], the page restoring meanwhile; one that does not load leaves the page as it was. */
    private suspend fun open(id: String) {
        page.update { it.copy(isRestoring = true) }
        runCatching { manager.switchTo(id) }
        page.update { it.copy(isRestoring = false) }
    }

    /** Loads the open conversation again from the store. */
    fun reload() {
        val id = uiState.value.sessionId ?: return
        viewModelScope.launch {
            page.update { it.copy(isLoading = true) }
            runCatching { agent.load(id) }
            page.update { it.copy(isLoading = false) }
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

    /** Takes [item] (an image of the draft or an attached file) out of the draft. */
    fun removeAttachment(item: Any) {
        agent.updateDraft { draft -> draft.copy(images = draft.images.filter { it != item }, files = draft.files.filter { it != item }) }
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

    /** Runs the failed turn (the last, the one that keeps its error) again in its place; the draft stays as it is. */
    fun retry(): TurnStart = agent.retry()

    /** The reply text of [turn], for the page's copy action. */
    fun copyText(turn: ChatTurn): String = turn.items.filterIsInstance<TextPart>().joinToString("") { it.text }

    /**
     * Picks the [source] part of the turn at [index] to act on (its text is what the copy action takes);
     * picking the same part again lets it go.
     */
    fun pickAction(index: Long, source: ActionSource) {
        val turn = uiState.value.messages.getOrNull(index.toInt()) ?: return
        page.update {
            if (it.actionMessageId == index && it.actionSource == source) {
                it.copy(actionMessageId = null, actionSource = null, actionText = null)
            } else {
                val text = if (source == ActionSource.User) turn.text else copyText(turn)
                it.copy(actionMessageId = index, actionSource = source, actionText = text)
            }
        }
    }

    /** Opens ([opened]) or closes the output of tool call part [partId]. */
    fun openOutput(partId: String, opened: Boolean) {
        page.update { it.copy(openedOutputs = it.openedOutputs + (partId to opened)) }
    }

    suspend fun deleteConversation(id: String) = ConversationStore.deleteConversation(id)
}
