/*
 * Drives the conversation history screen as an MVI view model. handleIntent turns each intent into
 * either a state copy through updateState or a one-off effect through sendEffect, and every
 * storage, pinning, agent and search call goes through the dependencies object. Load starts a
 * long-running collection that combines the conversation list with active run states and hands
 * each pair to ConversationRunStateUpdater. Pinned ids are read separately and reloaded after each
 * pin or delete change. Deleting the open conversation only emits ActiveConversationDeleted; the
 * matching intent then just unpins and refreshes, without deleting the stored conversation.
 */
package com.elsalix.zafiro.app.ui.model.conversation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.api.util.Debouncer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * 对话历史 MVI ViewModel。
 */
class ConversationHistoryViewModel : ComposeMviViewModel<
        ConversationHistoryIntent,
        ConversationHistoryState,
        ConversationHistoryUiEffect,
        >() {

    override fun initialState(): ConversationHistoryState = ConversationHistoryState(
        isLoading = true,
        conversations = emptyList(),
        pinnedConversations = emptyList(),
        runStates = emptyMap(),
        currentId = null,
        errorMessage = null,
        pendingDeleteId = null,
        isBatchMode = false,
        selectedIds = emptySet(),
        showBatchConfirm = false,
        isSearchActive = false,
        searchQuery = "",
        isSearching = false,
        searchResults = emptyList(),
    )

    /**
     * A val fixed to Default; visibility is widened only so tests can reach it.
     */
    @VisibleForTesting
    internal val dependencies: ConversationHistoryViewModelDependencies =
        ConversationHistoryViewModelDependencies.Default

    /**
     * Shared by every search query change and by exitSearch, which cancels any lookup still
     * waiting.
     */
    private val searchDebouncer = Debouncer(viewModelScope, 250L)

    /**
     * Held so that a repeated Load cancels the previous collection first; otherwise two collectors
     * would feed the run state updater at once.
     */
    @VisibleForTesting
    internal var loadJob: Job? = null

    override suspend fun handleIntent(intent: ConversationHistoryIntent) {
        when (intent) {
            is ConversationHistoryIntent.ChatEvent -> {
                clearUnread(intent.conversationId)
            }

            is ConversationHistoryIntent.Load -> {
                loadJob?.cancel()
                loadJob = viewModelScope.launch { load() }
            }

            is ConversationHistoryIntent.SetCurrentConversation -> updateState { it.copy(currentId = intent.conversationId) }

            is ConversationHistoryIntent.ToggleSelection -> updateState {
                // Toggles membership, e.g. selectedIds {a, b}: toggling b gives {a}, and toggling
                // c gives {a, b, c}.
                val ids = if (intent.conversationId in it.selectedIds) it.selectedIds - intent.conversationId
                else it.selectedIds + intent.conversationId
                it.copy(selectedIds = ids)
            }

            ConversationHistoryIntent.EnterBatchMode -> updateState {
                it.copy(
                    isBatchMode = true
                )
            }

            ConversationHistoryIntent.ExitBatchMode -> updateState {
                it.copy(
                    isBatchMode = false,
                    selectedIds = emptySet(),
                    showBatchConfirm = false
                )
            }

            ConversationHistoryIntent.ShowBatchConfirm -> {
                // With nothing selected the confirm dialog is never opened, so this intent does
                // nothing.
                if (currentState.selectedIds.isNotEmpty()) {
                    updateState { it.copy(showBatchConfirm = true) }
                }
            }

            ConversationHistoryIntent.DismissBatchConfirm -> updateState { it.copy(showBatchConfirm = false) }

            ConversationHistoryIntent.ConfirmBatchDelete -> confirmBatchDelete()

            is ConversationHistoryIntent.ActiveConversationDeleted -> afterDelete(intent.conversationId)

            is ConversationHistoryIntent.Delete -> delete(intent.conversationId)
            is ConversationHistoryIntent.Fork -> fork(intent.conversationId)
            is ConversationHistoryIntent.Rename -> rename(intent.conversationId, intent.name)

            is ConversationHistoryIntent.SetPinned -> setPinned(intent.conversationId, intent.isPinned)
            is ConversationHistoryIntent.BatchSetPinned -> batchSetPinned(intent.isPinned)

            is ConversationHistoryIntent.SetError -> updateState { it.copy(errorMessage = intent.message) }

            is ConversationHistoryIntent.SearchQueryChanged -> {
                // Captured locally so the debounced block searches the text from this intent, not
                // whatever the state holds when it fires.
                val query = intent.query
                updateState { it.copy(searchQuery = query) }
                // A blank query cancels the pending lookup before clearing results, so a late
                // search cannot refill the list after it was emptied.
                if (query.isBlank()) {
                    searchDebouncer.cancel()
                    updateState { it.copy(isSearching = false, searchResults = emptyList()) }
                } else {
                    // Set before the debounce wait so progress shows at once; it is cleared only
                    // when the debounced search finishes, the query is blanked or search is
                    // exited.
                    updateState { it.copy(isSearching = true) }
                    searchDebouncer.debounce {
                        val results = dependencies.searchConversations(query)
                        updateState { it.copy(searchResults = results, isSearching = false) }
                    }
                }
            }

            ConversationHistoryIntent.OpenSearch -> updateState { it.copy(isSearchActive = true) }

            ConversationHistoryIntent.CloseSearch -> exitSearch()

            // Has the same effect as CloseSearch.
            ConversationHistoryIntent.ResetSearch -> exitSearch()
        }
    }

    private suspend fun load() {
        // Pinned ids are read once up front, and collect then suspends for as long as the flows
        // emit, which is why load runs in its own job.
        refreshPinned()
        // combine emits a new pair whenever either flow emits, once both have produced a first
        // value.
        dependencies.observeConversations().combine(dependencies.observeActiveStates()) { list, states -> list to states }
            .collect(ConversationRunStateUpdater(this))
    }

    private fun exitSearch() {
        searchDebouncer.cancel()
        updateState {
            it.copy(isSearchActive = false, searchQuery = "", isSearching = false, searchResults = emptyList())
        }
    }

    private suspend fun clearUnread(id: String) {
        runCatchingNonCancellation {
            dependencies.setHasUnread(id, false)
        }
    }

    private suspend fun afterDelete(id: String) {
        // A failed unpin is ignored so the pinned list is still refreshed.
        runCatchingNonCancellation { dependencies.setConversationPinned(id, false) }
        refreshPinned()
    }

    /**
     * A failed read yields an empty list, so the screen then shows no pinned conversations rather
     * than the old ones.
     */
    internal suspend fun loadPinnedSafely(): List<String> = runCatchingNonCancellation {
        dependencies.loadPinnedConversations()
    }.getOrDefault(emptyList())

    private suspend fun refreshPinned() {
        val pinned = loadPinnedSafely()
        updateState { it.copy(pinnedConversations = pinned) }
    }

    private suspend fun rename(id: String, newName: String) {
        runCatchingNonCancellation {
            dependencies.renameConversation(id, newName)
        }
    }

    private suspend fun fork(id: String) {
        runCatchingNonCancellation {
            dependencies.forkConversation(id)
        }.getOrNull()?.let { sendEffect(ConversationHistoryUiEffect.ChatEvent(it)) }
    }

    private suspend fun delete(id: String) {
        // Clears any earlier error so only this deletion's outcome is shown.
        updateState { it.copy(errorMessage = null) }
        // The agent is torn down first, whatever happens next and even for the open conversation.
        runCatchingNonCancellation { dependencies.destroyAgent(id) }
        // The open conversation is not deleted here; the effect hands it off and the method stops.
        if (id == currentState.currentId) {
            sendEffect(ConversationHistoryUiEffect.ActiveConversationDeleted(id))
            return
        }
        runCatchingNonCancellation {
            dependencies.deleteConversation(id)
        }.onSuccess {
            afterDelete(id)
        }.onFailure {
            // Falls back to the exception's class name when it has no message.
            updateState { state -> state.copy(errorMessage = it.message ?: it.javaClass.simpleName) }
        }
    }

    private suspend fun setPinned(id: String, pinned: Boolean) {
        runCatchingNonCancellation { dependencies.setConversationPinned(id, pinned) }
            .onSuccess { refreshPinned() }
    }

    /**
     * Each selected id is attempted on its own, so one failure does not stop the rest; the pinned
     * list is refreshed once at the end, and the selection and batch mode are left as they are.
     */
    private suspend fun batchSetPinned(pinned: Boolean) {
        val targets = currentState.selectedIds
        if (targets.isEmpty()) return

        targets.forEach { id ->
            runCatchingNonCancellation {
                dependencies.setConversationPinned(id, pinned)
            }
        }
        refreshPinned()
    }

    private suspend fun confirmBatchDelete() {
        val targets = currentState.selectedIds
        // An empty selection only closes the dialog.
        if (targets.isEmpty()) {
            updateState { it.copy(showBatchConfirm = false) }
            return
        }

        val currentId = currentState.currentId
        val includesCurrent = currentId != null && currentId in targets
        // For selection {a, b, c} with current b, toDelete is {a, c} and b is handed off at the
        // end.
        val toDelete = if (includesCurrent) targets - currentId!! else targets

        // Batch mode and the dialog are closed before any deletion runs, so the UI leaves batch
        // mode without waiting for the deletes.
        updateState {
            it.copy(
                errorMessage = null,
                isBatchMode = false,
                selectedIds = emptySet(),
                showBatchConfirm = false,
            )
        }

        var firstError: String? = null

        toDelete.forEach { id ->
            runCatchingNonCancellation {
                // All three calls share one block: if destroyAgent fails, the conversation is
                // neither deleted nor unpinned, and the loop moves on to the next id.
                dependencies.destroyAgent(id)
                dependencies.deleteConversation(id)
                dependencies.setConversationPinned(id, false)
            }.onFailure { if (firstError == null) firstError = it.message ?: it.javaClass.simpleName }
        }

        // 仅展示首个删除错误
        firstError?.let { message -> updateState { it.copy(errorMessage = message) } }

        // 包含当前对话时，交由外部处理
        if (includesCurrent && currentId != null) {
            // Only the agent of the open conversation is destroyed here; the pinned list is not
            // refreshed on this branch and is left to the ActiveConversationDeleted intent.
            runCatchingNonCancellation { dependencies.destroyAgent(currentId) }
            sendEffect(ConversationHistoryUiEffect.ActiveConversationDeleted(currentId))
        } else {
            refreshPinned()
        }
    }

    // 取消异常继续抛出；中断时恢复中断标记后抛出；其余异常作为失败结果返回
    private inline fun <T> runCatchingNonCancellation(block: () -> T): Result<T> =
        try {
            // Because the function is inline, block runs in the caller's suspend context, so the
            // suspending dependency calls can be made inside it.
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

}
