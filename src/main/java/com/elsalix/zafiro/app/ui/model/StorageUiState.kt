package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.repo.StorageKind
import unnamed.StorageCategoryUsage

/** The storage page's categories, in the order shown. */
enum class StorageCategory(@JvmField val kind: StorageKind) {
    ToolOutput(StorageKind.TOOL_OUTPUT),
    ImageCache(StorageKind.IMAGE_CACHE),
    Downloads(StorageKind.DOWNLOADS),
    Cache(StorageKind.CACHE),
}

sealed interface StorageIntent {
    object LoadCategories : StorageIntent
    /** Opens the confirm dialog for [category]. */
    class ClearRequest(@JvmField val category: StorageCategory) : StorageIntent
    object DismissClear : StorageIntent
    object ConfirmClear : StorageIntent
}

/** A pending clear (the confirm dialog), [clearing] once confirmed. */
data class ClearState(@JvmField val category: StorageCategory, @JvmField val clearing: Boolean = false)

sealed interface StorageError {
    val message: String?
}

data class StorageLoadError(override val message: String?) : StorageError

data class StorageClearError(override val message: String?) : StorageError

data class StorageUiState(
    @JvmField val categories: List<StorageCategoryUsage>,
    @JvmField val loading: Boolean,
    @JvmField val clear: ClearState?,
    @JvmField val error: StorageError?,
)

/** The storage page sends no effects. */
sealed interface StorageEffect
