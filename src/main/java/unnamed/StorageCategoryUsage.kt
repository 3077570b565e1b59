package unnamed

import com.elsalix.zafiro.app.ui.model.StorageCategory

/** One row of the storage page: the bytes a category holds. */
data class StorageCategoryUsage(@JvmField val category: StorageCategory, @JvmField val sizeBytes: Long)
