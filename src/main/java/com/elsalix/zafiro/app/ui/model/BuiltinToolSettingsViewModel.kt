/*
 * Drives the built-in tool settings screen. Intents either load the tool list or toggle one tool
 * or one group. A toggle is written to state optimistically before the agent persists it. A
 * successful save reloads tools from the agent and rebuilds the group items, while a rejected or
 * throwing save puts back the state from before the toggle, along with a save-failed message.
 * Every path writes to the shared stateFlow, and runCatchingCancellable keeps coroutine
 * cancellation out of the failure branches.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.logging.Level
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.R
import com.elsalix.zafiro.chat.agentic.buildin.BuiltinToolAgent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.BuiltinToolGroupUiItem
import unnamed.BuiltinToolGroups
import unnamed.BuiltinToolSettingsIntent
import unnamed.BuiltinToolSettingsState
import com.elsalix.logging.Logger
import unnamed.Tool
import unnamed.ToolSaveResult

private const val TAG = "appdev_zafiro_BuiltinToolSettingsViewModel"

// Like runCatching, but lets cancellation and thread interruption propagate.
private inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled load or save ends the coroutine instead of being shown as a
        // load or save failure.
        throw e
    } catch (e: InterruptedException) {
        // The interrupt flag is set again before rethrowing, so code further up can still see that
        // the thread was interrupted.
        Thread.currentThread().interrupt()
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

class BuiltinToolSettingsViewModel :
    ComposeMviViewModel<
            BuiltinToolSettingsIntent,
            BuiltinToolSettingsState,
            BuiltinToolSettingsEffect
            >() {

    // Every load and save in this class goes through this agent.
    val agent = BuiltinToolAgent()

    override fun initialState() = BuiltinToolSettingsState(
        groups = emptyList(),
        tools = emptyList(),
        loading = true,
        saving = false,
        messageRes = R.string.tool_loading,
        errorMessage = null
    )

    override suspend fun handleIntent(intent: BuiltinToolSettingsIntent) {
        when (intent) {
            BuiltinToolSettingsIntent.Load -> load()
            is BuiltinToolSettingsIntent.SetEnabled -> {
                // Snapshot taken before the optimistic update below; persist restores it when the
                // save fails.
                val previous = stateFlow.value
                // Only the tool whose id matches flips its checked flag. If no id matches, the
                // list is unchanged, but saving is still set and the save still runs.
                val tools = previous.tools.map { tool ->
                    if (tool.id == intent.toolName) tool.copy(checked = intent.enabled)
                    else tool
                }
                // saving stays true until persist finishes; applyTools and showSaveFailed both
                // clear it.
                stateFlow.update { it.copy(tools = tools, saving = true) }
                persist(
                    previous,
                    { agent.setEnabled(intent.toolName, intent.enabled) }
                ) { reason ->
                    Logger.log(Level.WARN, TAG, "set tool enabled failed name=${intent.toolName} reason=$reason", null)
                }
            }

            is BuiltinToolSettingsIntent.SetGroupEnabled -> {
                val previous = stateFlow.value
                // Only the group's enabled flag changes here. Its tools' checked flags are left as
                // they are until the reload after a successful save recomputes the groups.
                val groups = previous.groups.map { group ->
                    if (group.id == intent.groupId) BuiltinToolGroupUiItem(group.id, group.titleRes, group.summaryRes, group.mode, intent.enabled)
                    else group
                }
                stateFlow.update { it.copy(groups = groups, saving = true) }
                persist(
                    previous,
                    { agent.setGroupEnabled(intent.groupId, intent.enabled) }
                ) { reason ->
                    Logger.log(Level.WARN, TAG, "set tool group enabled failed id=${intent.groupId} reason=$reason", null)
                }
            }
        }
    }

    /**
     * Rebuilds the group items from the built-in group definitions; a group is enabled only when
     * all of its tools are enabled. Tools outside any group are listed separately. Without a tool
     * list the previous tools are kept.
     */
    fun applyTools(tools: List<Tool>?, base: BuiltinToolSettingsState) {
        // With a null list, every lookup gives null, so every group with at least one tool comes
        // out disabled. A group with no tool ids counts as enabled, because all() is true on an
        // empty list.
        val toolsById = tools?.associateBy { it.id }
        val groups = BuiltinToolGroups.groups.map { group ->
            BuiltinToolGroupUiItem(
                group.id,
                group.titleRes,
                group.descriptionRes,
                group.mode,
                group.toolIds.all { toolsById?.get(it)?.checked == true }
            )
        }
        // Example: if group g lists tools a and b, and a is checked but b is not, g is disabled.
        // Neither a nor b shows in the ungrouped list.
        val groupedIds = BuiltinToolGroups.groups.flatMap { it.toolIds }.toSet()
        val ungroupedTools = if (toolsById != null) {
            // Sorting by id gives a stable order across reloads. associateBy keeps only the last
            // tool for a repeated id.
            toolsById.values.filter { it.id !in groupedIds }.sortedBy { it.id }
        } else {
            base.tools
        }
        // errorMessage is carried over from base unchanged.
        val next = base.copy(
            groups = groups,
            tools = ungroupedTools,
            loading = false,
            saving = false,
            messageRes = if (groups.isEmpty() && ungroupedTools.isEmpty() && !base.loading) R.string.tool_empty
            else R.string.tool_page_description
        )
        stateFlow.update { next }
    }

    suspend fun load() {
        // The previous error is cleared before fetching, so a retry does not keep showing a stale
        // failure.
        stateFlow.update { state ->
            state.copy(loading = true, messageRes = R.string.tool_loading, errorMessage = null)
        }
        runCatchingCancellable { agent.loadTools() }
            .onSuccess { tools ->
                Logger.i(TAG, "load tools=${tools.size}")
                // Passes the current state, whose loading flag was just set to true above.
                applyTools(tools, stateFlow.value)
            }
            .onFailure { error ->
                Logger.log(Level.WARN, TAG, "load failed reason=${error.message}", null)
                stateFlow.update { state ->
                    state.copy(
                        loading = false,
                        messageRes = R.string.tool_load_failed,
                        errorMessage = error.message ?: error::class.java.simpleName
                    )
                }
            }
    }

    // Handles two kinds of failure the same way: a result with success false, and an exception
    // thrown by save. onError gets the message for logging before the snapshot is restored.
    suspend fun persist(
        previous: BuiltinToolSettingsState,
        save: suspend () -> ToolSaveResult,
        onError: (String?) -> Unit
    ) {
        runCatchingCancellable {
            save()
        }.onSuccess { result ->
            if (!result.success) {
                onError(result.message)
                showSaveFailed(previous, result.message)
            } else {
                // Passes the current optimistic state rather than previous. If the reload then
                // fails, the toggled values stay in place and only the flags are cleared.
                refreshAfterSave(stateFlow.value)
            }
        }.onFailure { error ->
            onError(error.message)
            showSaveFailed(previous, error.message ?: error::class.java.simpleName)
        }
    }

    suspend fun refreshAfterSave(previous: BuiltinToolSettingsState) {
        runCatchingCancellable { agent.loadTools() }
            .onSuccess { tools -> applyTools(tools, previous) }
            .onFailure { applyTools(null, previous) }
    }

    fun showSaveFailed(previous: BuiltinToolSettingsState, message: String?) {
        stateFlow.update {
            // Copies previous, not the current state, which throws away the optimistic toggle
            // while still clearing loading and saving.
            previous.copy(
                loading = false,
                saving = false,
                messageRes = R.string.tool_save_failed,
                errorMessage = message
            )
        }
    }
}
