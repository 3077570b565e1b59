/*
 * Drives the storage settings screen, loading per-category usage from SettingsRepository.defaults
 * and clearing a category in two steps. ClearRequest only records the pending category, and
 * ConfirmClear reads it back from state, so a ConfirmClear without a pending request does nothing.
 * Each clear ends with a reload so the sizes reflect the repository. Cancellation and interruption
 * are rethrown rather than shown as errors, and any other failure is logged and stored in state as
 * an error.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import java.util.concurrent.CancellationException
import unnamed.StorageCategoryUsage

private const val TAG = "sample_zafiro_StorageSettingsViewModel"

internal class StorageSettingsViewModel : ComposeMviViewModel<StorageIntent, StorageUiState, StorageEffect>() {
    override fun initialState(): StorageUiState = StorageUiState(emptyList(), true, null, null)

    override suspend fun handleIntent(intent: StorageIntent) {
        when (intent) {
            StorageIntent.LoadCategories -> loadCategories()
            is StorageIntent.ClearRequest -> updateState {
                it.copy(clear = ClearState(intent.category), error = null)
            }

            StorageIntent.DismissClear -> updateState { it.copy(clear = null, error = null) }
            StorageIntent.ConfirmClear -> clearCategory()
        }
    }

    private suspend fun clearCategory() {
        // Returns when nothing is pending, for example on ConfirmClear after DismissClear.
        val category = currentState.clear?.category ?: return
        // The pending request is dropped before the repository call, so the confirmation closes
        // whether the clear succeeds or fails.
        updateState { it.copy(clear = null, error = null) }
        try {
            SettingsRepository.defaults.clear(category.kind)
            Logger.d(TAG, "clear succeeded category=${category.kind}")
            loadCategories()
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that catching the exception cleared, then rethrows.
            Thread.currentThread().interrupt()
            throw e
        } catch (t: Throwable) {
            Logger.log(Level.WARN, TAG, "clear failed category=${category.kind} reason=${t.message}", null)
            // The reload must run before the error is set, because a successful reload sets error
            // to null and would erase it.
            loadCategories()
            updateState { it.copy(error = StorageClearError(t.message)) }
        }
    }

    private suspend fun loadCategories() {
        // Earlier categories stay in state while loading, and also stay after a failed load.
        updateState { it.copy(loading = true) }
        try {
            val byKind = SettingsRepository.defaults.usage()
            updateState {
                // One entry per StorageCategory in that order; a kind absent from the usage
                // counts 0 bytes.
                it.copy(categories = StorageCategory.entries.map { category -> StorageCategoryUsage(category, byKind[category.kind] ?: 0L) }, loading = false, error = null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (t: Throwable) {
            Logger.log(Level.WARN, TAG, "load failed reason=${t.message}", null)
            updateState { it.copy(loading = false, error = StorageLoadError(t.message)) }
        }
    }
}
