package com.elsalix.zafiro.app.ui.model.conversation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.elsalix.zafiro.app.conversation.ConversationEntity
import unnamed.ScreenState
import unnamed.WaitAllowState
import unnamed.MiscUtils

/**
 * 收集 [ConversationEntry] + async-state 快照，转换为 [ConversationRunState]
 * 并合并到 [ConversationHistoryViewModel] 的 UI 状态。
 */
internal class ConversationRunStateUpdater(
    private val viewModel: ConversationHistoryViewModel,
) : FlowCollector<Pair<List<ConversationEntity>, Map<String, ScreenState>>> {
    /**
     * 接收 (entries, asyncStates) 对。
     */
    override suspend fun emit(value: Pair<List<ConversationEntity>, Map<String, ScreenState>>) {
        val (entries, asyncStates) = value
        applyRunStates(entries, asyncStates)
    }

    private suspend fun applyRunStates(
        entries: List<ConversationEntity>,
        asyncStates: Map<String, ScreenState>,
    ) {
        val runStates = entries.mapNotNull { entry ->
            val asyncState = asyncStates[entry.id]
            // Order matters: waiting approval wins over running, running over unread, so an unread
            // entry still busy shows Running.
            val rs = when {
                asyncState is WaitAllowState -> ConversationRunState.WaitingApproval
                asyncState != null && MiscUtils.isNotSentinel(asyncState) -> ConversationRunState.Running
                entry.hasUnread -> ConversationRunState.UnreadCompleted
                else -> ConversationRunState.Idle
            }
            // Idle entries are left out; an id absent from the map means Idle.
            if (rs != ConversationRunState.Idle) entry.id to rs else null
        }.toMap()

        // Pinned ids are reloaded on each emission.
        val pinned = viewModel.loadPinnedSafely()

        // Every emission also clears error, open dialog and menu target.
        viewModel.stateFlow.update { s ->
            s.copy(
                conversations = entries,
                pinnedConversations = pinned,
                runStates = runStates,
                errorMessage = null,
                isLoading = false,
            )
        }
    }
}
