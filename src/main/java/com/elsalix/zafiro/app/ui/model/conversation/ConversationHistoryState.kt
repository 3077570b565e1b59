package com.elsalix.zafiro.app.ui.model.conversation

import com.elsalix.zafiro.app.conversation.ConversationEntity
import unnamed.ConversationSearchResult

/** The history page: the conversations, the pinned ids, the run badges, batch selection and search. */
data class ConversationHistoryState(
    @JvmField val isLoading: Boolean,
    @JvmField val conversations: List<ConversationEntity>,
    @JvmField val pinnedConversations: List<String>,
    @JvmField val runStates: Map<String, ConversationRunState>,
    @JvmField val currentId: String?,
    @JvmField val errorMessage: String?,
    @JvmField val pendingDeleteId: String?,
    @JvmField val isBatchMode: Boolean,
    @JvmField val selectedIds: Set<String>,
    @JvmField val showBatchConfirm: Boolean,
    @JvmField val isSearchActive: Boolean,
    @JvmField val searchQuery: String,
    @JvmField val isSearching: Boolean,
    @JvmField val searchResults: List<ConversationSearchResult>,
)

/** The badge of a conversation; Idle ones are not kept. */
enum class ConversationRunState { Idle, Running, WaitingApproval, UnreadCompleted }

interface ConversationHistoryIntent {
    typealias ActiveConversationDeleted = unnamed.ActiveConversationDeleted
    /** The chat page opened the conversation: it is read. */
    class ChatEvent(@JvmField val conversationId: String) : ConversationHistoryIntent
    object Load : ConversationHistoryIntent
    class SetCurrentConversation(@JvmField val conversationId: String?) : ConversationHistoryIntent
    class ToggleSelection(@JvmField val conversationId: String) : ConversationHistoryIntent
    object EnterBatchMode : ConversationHistoryIntent
    object ExitBatchMode : ConversationHistoryIntent
    object ShowBatchConfirm : ConversationHistoryIntent
    object DismissBatchConfirm : ConversationHistoryIntent
    object ConfirmBatchDelete : ConversationHistoryIntent
    class Delete(@JvmField val conversationId: String) : ConversationHistoryIntent
    class Fork(@JvmField val conversationId: String) : ConversationHistoryIntent
    class Rename(@JvmField val conversationId: String, @JvmField val name: String) : ConversationHistoryIntent
    class SetPinned(@JvmField val conversationId: String, @JvmField val isPinned: Boolean) : ConversationHistoryIntent
    class BatchSetPinned(@JvmField val isPinned: Boolean) : ConversationHistoryIntent
    class SetError(@JvmField val message: String?) : ConversationHistoryIntent
    class SearchQueryChanged(@JvmField val query: String) : ConversationHistoryIntent
    object OpenSearch : ConversationHistoryIntent
    object CloseSearch : ConversationHistoryIntent
    object ResetSearch : ConversationHistoryIntent
}

sealed interface ConversationHistoryUiEffect {
    /** Open the conversation [conversationId] in the chat page. */
    data class ChatEvent(@JvmField val conversationId: String) : ConversationHistoryUiEffect
    /** The open conversation is to be deleted: the chat page finishes it and answers ActiveConversationDeleted. */
    data class ActiveConversationDeleted(@JvmField val conversationId: String) : ConversationHistoryUiEffect
}
