/*
 * Backs a settings screen for a list of text actions: it loads them from
 * SettingsRepository.defaults, keeps an editable draft alongside the list, validates and saves
 * that draft, deletes the edited item after a confirmation step, and toggles an item's enabled
 * flag. Intents arrive through handleIntent and change the immutable state through updateState.
 * Results that the screen should react to once go out through sendEffect. Every instance listens
 * on the shared companion eventFlow and reloads when it fires; each successful save, delete or
 * toggle emits on it, so every live instance, including the emitting one, re-reads the repository.
 * Deleting requires RequestDelete to set pendingDelete before ConfirmDelete will act.
 */
package com.elsalix.zafiro.app.ui.model

import androidx.lifecycle.viewModelScope
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.R
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.elsalix.logging.Logger.d
import com.elsalix.logging.Logger.i
import com.elsalix.logging.Logger.w
import unnamed.DeleteFailedError
import unnamed.LoadFailedError
import unnamed.SaveFailedError
import unnamed.TextAction
import unnamed.TextActionDeleteConfirmationState

class TextActionSettingsViewModel : ComposeMviViewModel<TextActionIntent, TextActionSettingsState, TextActionEffect>() {
    companion object {
        /**
         * Lives in the companion, so one flow is shared by all instances. With replay 0 a
         * collector that starts later never sees earlier signals. The buffer of one lets tryEmit
         * succeed without suspending while a collector is busy; when that slot is already full,
         * tryEmit returns false and the signal is dropped.
         */
        val eventFlow = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)

        private const val TAG = "devuser_zafiro_TextActionSettingsViewModel"
    }

    init {
        // This collector runs for the life of viewModelScope. A signal emitted by this same
        // instance also reloads it, which replaces the locally built list with the repository's
        // contents.
        viewModelScope.launch {
            eventFlow.collect {
                load()
            }
        }
    }

    /**
     * isLoading starts true, so the screen shows loading until the first load finishes.
     */
    override fun initialState(): TextActionSettingsState {
        return TextActionSettingsState(
            items = emptyList(),
            draft = TextActionDraft(),
            isLoading = true,
            isSaving = false,
            error = null,
            pendingDelete = null
        )
    }

    override suspend fun handleIntent(intent: TextActionIntent) {
        when (intent) {
            TextActionIntent.Load -> load()
            TextActionIntent.NewAction -> updateState {
                it.copy(
                    draft = TextActionDraft().normalize(),
                    error = null
                )
            }

            is TextActionIntent.StartEdit -> {
                // An index outside the current list is ignored without a state change.
                val action = currentState.items.getOrNull(intent.index) ?: return
                updateState {
                    it.copy(
                        draft = TextActionDraft(
                            index = intent.index,
                            name = action.name,
                            prompt = action.prompt,
                            enabled = action.enabled,
                            showInMenu = action.showInMenu,
                            replaceSelection = action.replaceSelection
                        ).normalize(),
                        error = null
                    )
                }
            }

            is TextActionIntent.ToggleItem -> toggleItemEnabled(intent.index, intent.enabled)
            is TextActionIntent.NameChanged -> updateState {
                // Editing a field clears only that field's validation error plus the screen-level
                // error; the other field keeps its error.
                it.copy(
                    draft = it.draft.copy(name = intent.value, nameError = null),
                    error = null
                )
            }

            is TextActionIntent.PromptChanged -> updateState {
                it.copy(
                    draft = it.draft.copy(prompt = intent.value, promptError = null),
                    error = null
                )
            }

            is TextActionIntent.EnabledChanged -> updateState {
                it.copy(
                    draft = it.draft.copy(enabled = intent.value),
                    error = null
                )
            }

            is TextActionIntent.ShowInMenuChanged -> updateState {
                it.copy(
                    draft = it.draft.copy(showInMenu = intent.value),
                    error = null
                )
            }

            is TextActionIntent.ReplaceSelectionChanged -> updateState {
                it.copy(
                    draft = it.draft.copy(replaceSelection = intent.value),
                    error = null
                )
            }

            TextActionIntent.Save -> save()

            TextActionIntent.RequestDelete -> {
                // Works only when the draft points at an existing item; a new draft has a null
                // index and does nothing. The name is captured for the confirmation dialog.
                val index = currentState.draft.index ?: return
                val name = currentState.items.getOrNull(index)?.name ?: return
                updateState {
                    it.copy(
                        error = null,
                        pendingDelete = TextActionDeleteConfirmationState(name)
                    )
                }
            }

            TextActionIntent.DismissDelete -> updateState {
                it.copy(
                    pendingDelete = null
                )
            }

            TextActionIntent.ConfirmDelete -> {
                // ConfirmDelete without a pending dialog is ignored. The dialog is cleared before
                // deleting, so it closes even if the delete fails.
                if (currentState.pendingDelete == null) return
                updateState { it.copy(pendingDelete = null) }
                deleteCurrent()
            }
        }
    }

    private suspend fun load() {
        updateState { it.copy(isLoading = true) }
        val startAt = System.currentTimeMillis()

        // Cancellation and interruption propagate; any other failure becomes a failed Result.
        val result: Result<List<TextAction>> = try {
            Result.success(SettingsRepository.defaults.list() as List<TextAction>)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            // Catching the exception clears the thread's interrupt flag, so it is set again before
            // rethrowing.
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // On success the whole list is replaced and any earlier error is cleared.
        result.onSuccess { list ->
            val elapsedMs = System.currentTimeMillis() - startAt
            i(TAG, "load actions=${list.size} elapsedMs=$elapsedMs")
            updateState {
                it.copy(
                    items = list,
                    isLoading = false,
                    error = null
                )
            }
        }.onFailure { error ->
            w(TAG, "load failed reason=${error.message}")
            updateState {
                it.copy(
                    isLoading = false,
                    error = LoadFailedError(error.message)
                )
            }
        }
    }

    private suspend fun save() {
        val draft = currentState.draft
        val name = draft.name.trim()
        val prompt = draft.prompt.trim()
        val index = draft.index
        // Blank is checked before duplicates, so an empty name always reports "required". The
        // duplicate check compares the trimmed name exactly against stored names and skips the
        // item being edited. With items ["A","B"], renaming index 1 to "A" is a duplicate, while
        // saving index 0 as "A" passes.
        val nameError = when {
            name.isBlank() -> R.string.text_action_error_name_required
            currentState.items.withIndex().any { (i, item) -> item.name == name && (index == null || i != index) } -> R.string.text_action_error_name_duplicate
            else -> null
        }
        val promptError = if (prompt.isBlank()) R.string.text_action_error_prompt_required else null

        // Both errors are stored on the draft, but only one effect is sent, and the name error
        // takes precedence.
        if (nameError != null || promptError != null) {
            w(
                TAG,
                "save rejected nameError=${nameError != null} promptError=${promptError != null}"
            )
            updateState {
                it.copy(
                    draft = draft.copy(
                        name = name,
                        prompt = prompt,
                        nameError = nameError,
                        promptError = promptError
                    ),
                    isSaving = false,
                    error = null
                )
            }
            when {
                nameError != null -> sendEffect(TextActionEffect.NameInvalid)
                promptError != null -> sendEffect(TextActionEffect.PromptInvalid)
            }
            return
        }

        updateState {
            it.copy(
                draft = draft.copy(
                    name = name,
                    prompt = prompt,
                    nameError = null,
                    promptError = null
                ),
                isSaving = true,
                error = null
            )
        }

        val result: Result<Unit> = try {
            // The old name is read before the list changes and is passed as the repository key, so
            // a rename replaces the stored entry under its previous name. A new item is keyed by
            // its own name.
            val oldName = index?.let { currentState.items.getOrNull(it)?.name }
            val action = TextAction(
                name = name,
                prompt = prompt,
                enabled = draft.enabled,
                showInMenu = draft.showInMenu,
                replaceSelection = draft.replaceSelection
            )

            val newItems = currentState.items.toMutableList()
            // If the index no longer fits the list, for example after a reload shrank it, the
            // action is appended instead of replacing an item.
            if (index != null && index in newItems.indices) {
                newItems[index] = action
            } else {
                newItems.add(action)
            }

            // Local items change only after this call returns. If it throws, currentState.items keeps the
            // previous list.
            SettingsRepository.defaults.saveTextAction(oldName ?: action.name, action)

            d(TAG, "save succeeded action=${action.name}")

            // indexOf returns the first element equal to action. The draft then points at the
            // saved item, so a new item becomes an edit of itself.
            val newIndex = newItems.indexOf(action)
            updateState {
                it.copy(
                    items = newItems,
                    draft = draft.copy(
                        index = newIndex,
                        name = name,
                        prompt = prompt,
                        nameError = null,
                        promptError = null
                    ).normalize(),
                    isSaving = false,
                    error = null
                )
            }
            // Triggers a reload in every instance, so repository contents overwrite this locally
            // built list.
            eventFlow.tryEmit(Unit)
            sendEffect(TextActionEffect.Completed)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onFailure { error ->
            w(TAG, "save failed reason=${error.message}")
            updateState {
                it.copy(
                    isSaving = false,
                    error = SaveFailedError(error.message)
                )
            }
        }
    }

    private suspend fun deleteCurrent() {
        // Nothing happens when the draft is new or its index no longer matches an item.
        val index = currentState.draft.index ?: return
        val action = currentState.items.getOrNull(index) ?: return

        updateState { it.copy(isSaving = true) }
        val result: Result<Unit> = try {
            // The shortened list is computed before the repository call but goes into state only
            // after that call returns.
            val newItems = currentState.items.filterIndexed { i, _ -> i != index }
            // The entry is removed by position, whereas save identifies an entry by name.
            SettingsRepository.defaults.deleteEntry(index)

            d(TAG, "deleteCurrent succeeded action=${action.name}")
            updateState {
                it.copy(
                    items = newItems,
                    draft = TextActionDraft(),
                    isSaving = false,
                    error = null
                )
            }
            eventFlow.tryEmit(Unit)
            sendEffect(TextActionEffect.Completed)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onFailure { error ->
            w(TAG, "deleteCurrent failed action=${action.name} reason=${error.message}")
            updateState {
                it.copy(
                    isSaving = false,
                    error = DeleteFailedError(error.message)
                )
            }
        }
    }

    private suspend fun toggleItemEnabled(index: Int, enabled: Boolean) {
        // The update is optimistic: the flipped flag is shown before the repository call, and
        // oldItems is kept as a snapshot for rollback.
        val action = currentState.items.getOrNull(index) ?: return
        val oldItems = currentState.items
        val newList = oldItems.toMutableList().apply {
            set(index, action.copy(enabled = enabled))
        }
        updateState {
            it.copy(
                items = newList,
                isSaving = true,
                error = null
            )
        }
        val result: Result<Unit> = try {
            // The repository entry is addressed by list position, so the index must still match
            // the stored order.
            SettingsRepository.defaults.setTextActionState(index, enabled)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onSuccess {
            d(TAG, "toggleItemEnabled action=${action.name} enabled=${enabled}")

            updateState {
                it.copy(
                    isSaving = false
                )
            }
            eventFlow.tryEmit(Unit)
        }.onFailure { error ->
            w(TAG, "toggleItemEnabled failed action=${action.name} reason=${error.message}")
            // On failure the snapshot taken before the call is restored. The error field and
            // effects are left untouched, so the only visible result is the switch flipping back.
            updateState {
                it.copy(
                    items = oldItems,
                    isSaving = false
                )
            }
        }
    }
}
