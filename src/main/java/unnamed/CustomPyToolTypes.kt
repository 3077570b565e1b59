package unnamed

/** One saved custom Python tool, as the tools.py store keeps it. */
data class CustomPyToolDefinition(
    @JvmField val name: String,
    @JvmField val code: String,
    @JvmField val enabled: Boolean,
)

/** The editor's form: [index] is the edited tool's place in the list, -1 for a new tool. */
data class ToolFormState(
    @JvmField val index: Int = -1,
    @JvmField val name: String = "",
    @JvmField val code: String = "",
    @JvmField val enabled: Boolean = true,
    @JvmField val nameError: Boolean = false,
    @JvmField val codeError: Boolean = false,
    @JvmField val codeErrorMessage: String? = null,
)

/** The save dialog's steps. */
sealed interface SaveProgress {
    data object Checking : SaveProgress
    data class CodeFailed(val message: String) : SaveProgress
    data class InternalFailure(val message: String) : SaveProgress
    data object Success : SaveProgress
}

data class InlineError(@JvmField val message: String)

sealed interface CustomPyToolIntent
data object LoadTools : CustomPyToolIntent
/** Opens the tool at [index] in the editor. */
data class SelectTool(val index: Int) : CustomPyToolIntent
data object NewTool : CustomPyToolIntent
data object EnableTool : CustomPyToolIntent
data object DisableTool : CustomPyToolIntent
data class ChangeToolName(val name: String) : CustomPyToolIntent
data class ChangeToolCode(val code: String) : CustomPyToolIntent
data object SaveTool : CustomPyToolIntent
data object DismissSaveProgress : CustomPyToolIntent
data object RequestDeleteTool : CustomPyToolIntent
data object ConfirmDeleteTool : CustomPyToolIntent
data object DismissDeleteTool : CustomPyToolIntent

sealed interface CustomPyToolEvent
data object CustomPyToolCloseEvent : CustomPyToolEvent

/** The custom Python tool detail page's arguments: the tool's name, or the new-tool title when [isNew]. */
data class PyToolDetailArgs(@JvmField val id: String, @JvmField val isNew: Boolean)
