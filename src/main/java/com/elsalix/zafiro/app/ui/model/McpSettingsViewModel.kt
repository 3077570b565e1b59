/*
 * Backs the screen for adding, editing, enabling and deleting MCP servers, turning each McpIntent
 * into state updates through updateState and reading the latest values through currentState. Save,
 * toggle and delete each write to SettingsRepository.mcpServers and then emit on the shared
 * reloadEvents flow. Every live instance collects that flow and reloads its list from the
 * repository. Form validation runs before any write, and failures show as field errors plus a
 * one-shot McpEffect. Errors other than cancellation or interruption become a Result, then either
 * an McpError on the page or, for a toggle, a restored list.
 */
package com.elsalix.zafiro.app.ui.model

import androidx.lifecycle.viewModelScope
import com.elsalix.logging.Level
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.R
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.net.URI
import com.elsalix.logging.Logger
import unnamed.McpDeleteConfirmationState
import unnamed.McpEffect
import unnamed.McpError
import unnamed.McpFormState
import unnamed.McpHeaders
import unnamed.McpIntent
import unnamed.McpPageState
import unnamed.McpServerRecord as McpServer
import unnamed.McpServerRecord
import unnamed.ServiceRegistry
import unnamed.formatHeaders
import unnamed.normalizeForm
import unnamed.parseHeaders

class McpSettingsViewModel : ComposeMviViewModel<McpIntent, McpPageState, McpEffect>() {
    init {
        // This collector runs for as long as viewModelScope lives. reloadEvents sits in the
        // companion object, so an emit from any instance makes every instance reload, including
        // the one that emitted, which then replaces its locally built list with the repository's.
        viewModelScope.launch { reloadEvents.collect { loadServers() } }
    }

    /**
     * Nothing here starts a load, so isLoading stays true until a Load intent or a reload event
     * runs loadServers.
     */
    override fun initialState() = McpPageState(
        emptyList(),
        McpFormState(),
        isLoading = true
    )

    override suspend fun handleIntent(intent: McpIntent) {
        when (intent) {
            McpIntent.Load -> loadServers()
            is McpIntent.NameChanged -> updateState {
                // Each field edit clears only that field's error and the page error, so errors on
                // the other fields stay visible until those fields change.
                it.copy(form = it.form.copy(name = intent.name, nameError = null), error = null)
            }
            is McpIntent.UrlChanged -> updateState {
                it.copy(form = it.form.copy(url = intent.url, urlError = null), error = null)
            }
            is McpIntent.HeadersChanged -> updateState {
                it.copy(form = it.form.copy(headers = intent.headers, headersError = null), error = null)
            }
            is McpIntent.EnabledChanged -> updateState {
                it.copy(form = it.form.copy(enabled = intent.enabled), error = null)
            }
            is McpIntent.Edit -> {
                // getOrNull turns an out-of-range index into a no-op; for example, index 5 with
                // three servers leaves the form unchanged.
                val item = currentState.servers.getOrNull(intent.index)
                if (item != null) {
                    val form = McpFormState(
                        index = intent.index,
                        name = item.name,
                        url = item.url,
                        enabled = item.enabled,
                        headers = formatHeaders(item.headers)
                    )
                    updateState { it.copy(form = normalizeForm(form), error = null) }
                }
            }
            is McpIntent.ToggleEnabled -> toggleItemEnabled(index = intent.index, enabled = intent.enabled)
            McpIntent.RequestDelete -> {
                // Only a form bound to an existing row can request deletion; a new-server form has
                // a null index, so no dialog appears.
                val name = currentState.form.index
                    ?.let { currentState.servers.getOrNull(it) }
                    ?.name
                if (name != null) {
                    updateState { it.copy(error = null, pendingDelete = McpDeleteConfirmationState(name)) }
                }
            }
            McpIntent.DismissDialog -> updateState { it.copy(pendingDelete = null) }
            McpIntent.Save -> save()
            McpIntent.ConfirmDelete -> {
                // This guard makes ConfirmDelete without a prior RequestDelete do nothing, and the
                // dialog is cleared before the delete starts.
                if (currentState.pendingDelete != null) {
                    updateState { it.copy(pendingDelete = null) }
                    deleteCurrent()
                }
            }
            McpIntent.Reset -> {
                val form = McpFormState()
                updateState { it.copy(form = normalizeForm(form), error = null) }
            }
        }
    }

    private suspend fun loadServers(){
        updateState { it.copy(isLoading = true) }
        // Cancellation and interruption propagate; any other failure is reported as a Result.
        val result: Result<Unit> = try {
            val startAt = System.currentTimeMillis()
            val list = SettingsRepository.mcpServers
                .list().map { record -> record as McpServer }
            Logger.d(LOG_TAG, "load servers=${list.size} elapsedMs=${System.currentTimeMillis() - startAt}")
            updateState {
                it.copy(
                    isLoading = false,
                    servers = list,
                    error = null
                )
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // On failure the previously loaded servers stay in place; only isLoading and error change.
        result.onFailure { failure ->
            Logger.log(Level.WARN, LOG_TAG, "load failed reason=${failure.message}", null)
            updateState { it.copy(isLoading = false, error = McpError.Load(failure.message)) }
        }
    }

    private suspend fun save() {
        val value = currentState.form
        // The trimmed values are used for validation and are also written back to the form, so "
        // a  " is shown and saved as "a".
        val name = value.name.trim()
        val url = value.url.trim()
        val header = parseHeaders(value.headers)
        val servers = currentState.servers


        val nameError = when {
            name.isBlank() -> R.string.mcp_error_name_required
            // The row being edited is skipped, so saving without a rename passes. With servers [a,
            // b], editing index 1 to "a" matches i=0 and is a duplicate, while keeping "b" only
            // matches i=1, which is skipped. The comparison is exact and case-sensitive.
            servers.indices.any { i ->
                servers[i].name == name &&
                        (value.index == null || i != value.index)
            } -> R.string.mcp_error_name_duplicate
            else -> null
        }
        val urlError = if (url.isBlank()) {
            R.string.mcp_error_url_required
        } else {
            try {
                val uri = URI(url)
                val scheme = uri.scheme?.lowercase()
                // URI accepts strings without a scheme or host and does not throw for them, so
                // both are checked here. "example.com" has no scheme, and "localhost:8080" parses
                // with the scheme "localhost"; both are rejected.
                val valid = (scheme == "http" || scheme == "https") && !uri.host.isNullOrBlank()
                if (valid) null else R.string.mcp_error_url_invalid
            } catch (e: CancellationException) {
                throw e
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                throw e
            } catch (e: Throwable) {
                R.string.mcp_error_url_invalid
            }
        }
        // Only the Invalid variant carries a message resource; any other result leaves
        // headersError null.
        val headersError = (header as? McpHeaders.Invalid)?.messageResId
        val hasError = nameError != null || urlError != null || headersError != null
        if (hasError) {
            Logger.log(
                Level.WARN,
                LOG_TAG,
                "save rejected nameError=${nameError != null} urlError=${urlError != null} headersError=${headersError != null}",
                null
            )
            updateState {
                it.copy(
                    form = value.copy(
                        name = name,
                        url = url,
                        nameError = nameError,
                        urlError = urlError,
                        headersError = headersError
                    ),
                    isSaving = false,
                    error = null
                )
            }
            when {
                // All three field errors are stored, but only one effect is sent, chosen in the
                // order name, URL, headers.
                nameError != null -> sendEffect(McpEffect.NameInvalid)
                urlError != null -> sendEffect(McpEffect.UrlInvalid)
                headersError != null -> sendEffect(McpEffect.HeadersInvalid)
            }
            return
        }
        // headersError is null here, so header is not Invalid. The cast expects Valid and would
        // throw ClassCastException for any other variant, and it sits outside the try below.
        val headersMap = (header as McpHeaders.Valid).values

        updateState {
            it.copy(
                form = value.copy(
                    name = name,
                    url = url,
                    nameError = null,
                    urlError = null,
                    headersError = null
                ),
                isSaving = true,
                error = null
            )
        }

        val result: Result<Unit> = try {
            val index = value.index
            // The old name is read before the list is changed so that a rename can be detected.
            val oldName = index?.let { currentState.servers.getOrNull(it)?.name }
            val server = McpServer(
                name = name,
                url = url,
                enabled = value.enabled,
                headers = headersMap
            )
            val list = currentState.servers.toMutableList()
            // If the index is no longer in range because the list changed after editing began, the
            // server is appended instead.
            if (index != null && index in list.indices) {
                list[index] = server
            } else {
                list.add(server)
            }
            // A rename goes through saveMcpServer, keyed by the old name. A new server and an edit
            // that keeps its name both go through addMcpServer with the same record.
            if (oldName != null && oldName != name) {
                SettingsRepository.mcpServers.saveMcpServer(
                    oldName,
                    McpServerRecord(name, url, value.enabled, headersMap)
                )
            } else {
                SettingsRepository.mcpServers.addMcpServer(McpServerRecord(name, url, value.enabled, headersMap))
            }
            Logger.d(LOG_TAG, "save succeeded server=${server.name}")
            // The current agent discovers the saved server now, so the next message is offered its tools.
            (ServiceRegistry.services[AgentManagerImpl::class] as? AgentManagerImpl)?.persistentAgentFlow?.value?.warmup()
            updateState {
                it.copy(
                    isSaving = false,
                    servers = list,
                    form = normalizeForm(
                        value.copy(
                            index = list.indexOf(server),
                            name = name,
                            url = url,
                            headers = formatHeaders(headersMap),
                            nameError = null,
                            urlError = null,
                            headersError = null
                        )
                    ),
                    error = null
                )
            }
            // tryEmit never suspends. If the single extra buffer slot still holds an undelivered
            // reload, this emit returns false and is dropped, and the result is ignored.
            reloadEvents.tryEmit(Unit)
            sendEffect(McpEffect.Saved)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onFailure { failure ->
            Logger.log(Level.WARN, LOG_TAG, "save failed reason=${failure.message}", null)
            updateState { it.copy(isSaving = false, error = McpError.Save(failure.message)) }
        }
    }

    private suspend fun toggleItemEnabled(index: Int, enabled: Boolean) {
        val item = currentState.servers.getOrNull(index) ?: return
        val before = currentState.servers
        val items = before.toMutableList()
        items[index] = item.copy(enabled = enabled)
        updateState { it.copy(servers = items) }
        val result: Result<Unit> = try {
            SettingsRepository.mcpServers.setEnabledForKind(
                item.name,
                enabled
            )
            Logger.d(LOG_TAG, "toggleItemEnabled server=${item.name} enabled=$enabled")
            updateState { it.copy(isSaving = false) }
            reloadEvents.tryEmit(Unit)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onFailure { failure ->
            Logger.log(
                Level.WARN,
                LOG_TAG,
                "toggleItemEnabled failed server=${item.name} reason=${failure.message}",
                null
            )
            // Rollback restores the exact snapshot taken before the toggle and sets no page error,
            // so the switch simply flips back.
            updateState { it.copy(servers = before) }
        }
    }

    private suspend fun deleteCurrent() {
        // Delete acts on the server currently open in the form; without a form index, or if that
        // index is out of range, nothing happens.
        val index = currentState.form.index ?: return
        val item = currentState.servers.getOrNull(index) ?: return
        updateState { it.copy(isSaving = true) }
        val result: Result<Unit> = try {
            // The filtered list is built before the repository call but applied only after
            // deleteByKey succeeds, so a failed delete leaves the list unchanged.
            val list = currentState.servers.filterIndexed { currentIndex, _ -> currentIndex != index }
            SettingsRepository.mcpServers.deleteByKey(item.name)
            Logger.d(LOG_TAG, "deleteCurrent succeeded server=${item.name}")
            updateState {
                it.copy(
                    isSaving = false,
                    servers = list,
                    form = McpFormState(),
                    error = null
                )
            }
            reloadEvents.tryEmit(Unit)
            // Deletion reuses the Saved effect.
            sendEffect(McpEffect.Saved)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onFailure { failure ->
            Logger.log(
                Level.WARN,
                LOG_TAG,
                "deleteCurrent failed server=${item.name} reason=${failure.message}",
                null
            )
            updateState { it.copy(isSaving = false, error = McpError.Delete(failure.message)) }
        }
    }

    companion object {
        private const val LOG_TAG = "appdev_zafiro_McpSettingsViewModel"

        /**
         * This is a companion-level flow shared by all instances, with no replay: emits made while
         * no collector is active are lost, and one extra buffer slot lets tryEmit succeed without
         * suspending.
         */
        val reloadEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    }
}
