/*
 * Keeps a list of memory strings in sync with a settings repository and drives the create, edit
 * and delete-confirmation dialogs over it. Each intent goes through handleIntent, which either
 * changes the dialog fields of the state directly or calls load, saveEditDialog or deleteItem.
 * Those call the repository, then write the new list or an error into the state. A successful save
 * or delete emits on the shared events flow, and each instance collects that flow in init and
 * reloads, so the emitting instance and any others refresh.
 */
package com.elsalix.zafiro.app.ui.model

import androidx.lifecycle.viewModelScope
import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CloseEditDialog
import unnamed.ConfirmDelete
import unnamed.DeleteConfirmState
import unnamed.MemoryDeleteFailed
import unnamed.DismissDeleteDialog
import unnamed.MemoryLoadFailed
import unnamed.LoadIntent
import unnamed.MemoryEditDialogState
import unnamed.MemoryIntent
import unnamed.MemorySettingsState
import unnamed.OpenCreateDialog
import unnamed.OpenEditDialog
import unnamed.RequestDeleteItem
import unnamed.SaveEditDialog
import unnamed.MemorySaveFailed
import unnamed.UpdateEditText

class MemorySettingsViewModel : ComposeMviViewModel<MemoryIntent, MemorySettingsState, Unit>() {
    /**
     * Starts with isLoading true and no dialogs or error; nothing is fetched until a LoadIntent or
     * an event arrives.
     */
    override fun initialState(): MemorySettingsState =
        MemorySettingsState(
            items = emptyList(),
            isLoading = true,
            isSaving = false,
            editDialog = null,
            deleteDialog = null,
            error = null
        )

    /**
     * A getter, so each use reads SettingsRepository.memoryApi again instead of keeping one
     * reference.
     */
    private val apiRepo get() = SettingsRepository.memoryApi

    init {
        // 订阅记忆变更事件，自动刷新列表
        viewModelScope.launch {
            // Because events lives in the companion, this collector also fires after this
            // instance's own save or delete, giving a second fetch after the local update.
            events.collect { handleIntent(LoadIntent) }
        }
    }

    override suspend fun handleIntent(intent: MemoryIntent) {
        when (intent) {
            LoadIntent -> load()
            // A null index marks the dialog as a create, which saveEditDialog turns into
            // addMemory.
            OpenCreateDialog -> stateFlow.update {
                it.copy(
                    editDialog = MemoryEditDialogState(null, ""),
                    deleteDialog = null,
                    error = null
                )
            }
            is OpenEditDialog -> {
                // An index outside the current list ends the intent with no state change.
                val existing = currentState.items.getOrNull(intent.index) ?: return
                stateFlow.update {
                    it.copy(
                        editDialog = MemoryEditDialogState(intent.index, existing),
                        deleteDialog = null,
                        error = null
                    )
                }
            }

            is UpdateEditText -> {
                // Text updates are ignored when no edit dialog is open; the dialog's index is kept
                // so the save still targets the same row.
                val dialog = currentState.editDialog ?: return
                stateFlow.update {
                    it.copy(editDialog = MemoryEditDialogState(dialog.index, intent.text), error = null)
                }
            }

            CloseEditDialog -> stateFlow.update { it.copy(editDialog = null, error = null) }
            SaveEditDialog -> saveEditDialog()
            is RequestDeleteItem -> {
                // A delete confirmation cannot be opened while an edit dialog is showing.
                if (currentState.editDialog != null) return
                val value = currentState.items.getOrNull(intent.index) ?: return
                stateFlow.update {
                    it.copy(deleteDialog = DeleteConfirmState(index = intent.index, value = value), error = null)
                }
            }

            DismissDeleteDialog -> stateFlow.update { it.copy(deleteDialog = null, error = null) }
            ConfirmDelete -> {
                val pending = currentState.deleteDialog ?: return
                // The confirmation is cleared before the repository call, so a repeated
                // ConfirmDelete finds null and returns.
                stateFlow.update { it.copy(deleteDialog = null) }
                deleteItem(pending.index)
            }
        }
    }

    private suspend fun deleteItem(index: Int) {
        val currentItems = currentState.items
        // The index is checked against the list as it is now; if the list has since shrunk past
        // it, nothing is sent.
        if (index !in currentItems.indices) {
            return
        }
        stateFlow.update { it.copy(isSaving = true, deleteDialog = null, error = null) }
        runCatchingCancellable {
            apiRepo.deleteEntry(index)
            Logger.i(LOG_TAG, "deleteItem succeeded index=$index")
            // The new list comes from the snapshot taken before the call, e.g. items [a, b, c]
            // with index 1 become [a, c].
            updateState { s -> s.copy(items = currentItems.toMutableList().also { it.removeAt(index) }, isSaving = false) }
            events.tryEmit(Unit)
        }.onFailure { error ->
            Logger.log(Level.WARN, LOG_TAG, "deleteItem failed index=$index reason=${error.message}", null)
            // 重新读取列表；读取失败则沿用删除前的列表
            val latest = runCatchingCancellable { apiRepo.list() as List<String> }.getOrDefault(currentItems)
            // The error keeps the exception message, which may be null.
            stateFlow.update {
                it.copy(
                    items = latest,
                    isSaving = false,
                    deleteDialog = null,
                    error = MemoryDeleteFailed(error.message)
                )
            }
        }
    }

    private suspend fun load() {
        stateFlow.update { it.copy(isLoading = true) }
        val startTime = System.currentTimeMillis()
        runCatchingCancellable {
            val items = apiRepo.list() as List<String>
            Logger.d(LOG_TAG, "load items=${items.size} elapsedMs=${System.currentTimeMillis() - startTime}")
            // Success also closes any pending delete confirmation, whose index may not match the
            // fresh list.
            stateFlow.update { it.copy(items = items, isLoading = false, deleteDialog = null, error = null) }
        }.onFailure { throwable ->
            Logger.log(Level.WARN, LOG_TAG, "load failed reason=${throwable.message}", null)
            stateFlow.update {
                // On failure the previous items stay in place.
                it.copy(
                    isLoading = false,
                    error = MemoryLoadFailed(throwable.message)
                )
            }
        }
    }

    private suspend fun saveEditDialog() {
        val dialog = currentState.editDialog ?: return
        val index = dialog.index
        val value = dialog.value.trim()
        // Input that is empty after trimming, such as "   ", closes the dialog without calling the
        // repository.
        if (value.isBlank()) {
            stateFlow.update { it.copy(editDialog = null, error = null) }
            return
        }
        stateFlow.update { it.copy(isSaving = true, error = null) }
        runCatchingCancellable {
            // An existing index is replaced in place; a null index appends the value at the end.
            val updated = currentState.items.toMutableList().apply {
                if (index != null && index in indices) {
                    this[index] = value
                } else {
                    add(value)
                }
            }
            if (index == null) {
                apiRepo.addMemory(value)
            } else {
                apiRepo.updateMemory(index, value)
            }
            Logger.i(LOG_TAG, "saveEditDialog succeeded index=$index valueLength=${value.length}")
            stateFlow.update {
                it.copy(
                    items = updated,
                    isSaving = false,
                    editDialog = null,
                    deleteDialog = null,
                    error = null
                )
            }
            events.tryEmit(Unit)
        }.onFailure { error ->
            Logger.log(Level.WARN, LOG_TAG, "saveEditDialog failed reason=${error.message}", null)
            // On failure the edit dialog stays open with the typed text, so the user can retry.
            stateFlow.update { it.copy(isSaving = false, error = MemorySaveFailed(error.message)) }
        }
    }

    companion object {
        private const val LOG_TAG = "appdev_zafiro_MemorySettingsViewModel"

        /**
         * Shared by all instances, with no replay and one extra buffer slot; tryEmit never
         * suspends and returns false, dropping the signal, when that slot is full.
         */
        val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    }
}

// 与 runCatching 相同，但取消照常抛出；中断时恢复线程的中断标记后抛出
private inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: InterruptedException) {
        Thread.currentThread().interrupt()
        throw e
    } catch (e: Throwable) {
        // Every other Throwable, including Errors, is returned as a failure instead of being
        // thrown.
        Result.failure(e)
    }
