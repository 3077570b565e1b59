package com.elsalix.zafiro.app.ui.model

import com.elsalix.zafiro.R
import com.elsalix.zafiro.repo.StorageKind
import unnamed.StorageCategoryUsage

/** The storage page's categories, in the order shown, with the title each row and the clear dialog show. */
enum class StorageCategory(@JvmField val kind: StorageKind, @JvmField val titleRes: Int) {
    ToolOutput(StorageKind.TOOL_OUTPUT, R.string.ui_settings_storage_category_tool_output),
    ImageCache(StorageKind.IMAGE_CACHE, R.string.ui_settings_storage_category_image_cache),
    Downloads(StorageKind.DOWNLOADS, R.string.ui_settings_storage_category_downloads),
    Cache(StorageKind.CACHE, R.string.ui_settings_storage_category_cache),
}

interface StorageIntent {
    typealias ClearRequest = unnamed.ClearRequest
    object LoadCategories : StorageIntent
    object DismissClear : StorageIntent
    object ConfirmClear : StorageIntent
}

/** A pending clear (the confirm dialog); a confirmed clear closes it as it starts. */
data class ClearState(@JvmField val category: StorageCategory)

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
