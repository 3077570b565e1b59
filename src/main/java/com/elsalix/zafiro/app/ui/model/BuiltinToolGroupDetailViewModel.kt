/*
 * Backs a builtin tool group screen in an MVI loop: handleIntent sends LoadGroup to load and
 * ItemEnabledChanged to setEnabled, and each writes SearchResult state through stateFlow or
 * updateState. load finds the group, then fetches all tools from the agent and keeps only the
 * group's own. setEnabled flips the checkbox at once, asks the agent to persist it, and restores
 * the earlier list if that fails.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.logging.Level
import com.elsalix.logging.Logger as Logger3
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.chat.agentic.buildin.BuiltinToolAgent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.BuiltinToolGroups
import unnamed.ItemEnabledChanged
import unnamed.LoadGroup
import unnamed.SearchResult
import unnamed.ToolIntent

class BuiltinToolGroupDetailViewModel : ComposeMviViewModel<ToolIntent, SearchResult, Nothing>() {
    private val agent = BuiltinToolAgent()

    /**
     * Loading starts true so progress shows until the first LoadGroup finishes.
     */
    override fun initialState(): SearchResult = SearchResult(
        query = "",
        count = 0,
        allTools = emptyList(),
        loading = true,
        saving = false,
    )

    override suspend fun handleIntent(intent: ToolIntent) {
        when (intent) {
            is LoadGroup -> load(intent.groupId)
            is ItemEnabledChanged -> setEnabled(intent.name, intent.value)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private suspend fun load(groupId: String) {
        val group = runCatchingCancellable { BuiltinToolGroups.find(groupId) }.getOrNull()
        // An unknown id and a lookup that throws both land here, and the rest of the state is left
        // as it was.
        if (group == null) {
            Logger3.log(Level.WARN, TAG, "load failed unknown group=$groupId", null)
            stateFlow.update { it.copy(loading = false) }
            return
        }

        stateFlow.update { it.copy(query = groupId, count = group.count, loading = true) }
        val tools = runCatchingCancellable { agent.loadTools() }
            .getOrElse { error ->
                Logger3.log(Level.WARN, TAG, "load failed reason=${error.message}", null)
                stateFlow.update { it.copy(loading = false) }
                return
            }
        // Keeps the order of group.toolIds and drops ids the agent did not return, so ids [a, b,
        // c] with tools c and a give [a, c].
        updateState { it.copy(allTools = group.toolIds.mapNotNull { id -> tools.firstOrNull { tool -> tool.id == id } }, loading = false) }
    }

    private suspend fun setEnabled(name: String, enabled: Boolean) {
        val current = currentState
        // This is the list before the optimistic change, kept for rolling back.
        val previous = current.allTools
        updateState { state -> state.copy(allTools = previous.map { if (it.id == name) it.copy(checked = enabled) else it }, saving = true) }
        runCatchingCancellable { agent.setToolEnabled(name, enabled) }
            .onSuccess { result ->
                stateFlow.update { it.copy(allTools = if (result.success) it.allTools else previous, saving = false) }
                Logger3.i(TAG, "setEnabled ok=$name success=${result.success}")
            }
            .onFailure { error ->
                Logger3.log(Level.WARN, TAG, "setEnabled failed tool=$name reason=${error.message}", null)
                stateFlow.update { it.copy(allTools = previous, saving = false) }
            }
    }

    private companion object {
        const val TAG = "example_zafiro_BuiltinToolGroupDetailViewModel"
    }
}

// Like runCatching, but lets cancellation through and keeps the thread's interrupt flag.
private inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: InterruptedException) {
        Thread.currentThread().interrupt()
        throw e
    } catch (e: Throwable) {
        // Any other throwable, errors included, becomes a failure result for the caller to handle.
        Result.failure(e)
    }
