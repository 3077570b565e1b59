package unnamed

/** The memory page: the main agent's memories, the edit and delete dialogs, the last error. */
data class MemorySettingsState(
    @JvmField val items: List<String>,
    @JvmField val isLoading: Boolean,
    @JvmField val isSaving: Boolean,
    @JvmField val editDialog: MemoryEditDialogState?,
    @JvmField val deleteDialog: DeleteConfirmState?,
    @JvmField val error: MemoryError?,
)

data class DeleteConfirmState(@JvmField val index: Int, @JvmField val value: String)

sealed interface MemoryError {
    val message: String?
}

data class MemoryLoadFailed(override val message: String?) : MemoryError

data class MemorySaveFailed(override val message: String?) : MemoryError

data class MemoryDeleteFailed(override val message: String?) : MemoryError

interface MemoryIntent

object LoadIntent : MemoryIntent

object OpenCreateDialog : MemoryIntent

class OpenEditDialog(@JvmField val index: Int) : MemoryIntent

class UpdateEditText(@JvmField val text: String) : MemoryIntent

object CloseEditDialog : MemoryIntent

object SaveEditDialog : MemoryIntent


object DismissDeleteDialog : MemoryIntent

object ConfirmDelete : MemoryIntent
