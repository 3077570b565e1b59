package unnamed

/** A failed text-action load, save or delete. */
interface ActionError

data class LoadFailedError(@JvmField val message: String?) : ActionError

data class DeleteFailedError(@JvmField val message: String?) : ActionError

/** The text action detail route: the action at [index] named [key], or [active] for an action to create. */
data class TextActionDetailState(@JvmField val key: String, @JvmField val index: Int, @JvmField val active: Boolean)

/** The field of a text action that an editor edits. */
enum class TextActionEditableField { Name, Prompt, Enabled, ShowInMenu, ReplaceSelection }
