package unnamed

/** A failed text-action load, save or delete. */
interface ActionError

data class LoadFailedError(@JvmField val message: String?) : ActionError

data class DeleteFailedError(@JvmField val message: String?) : ActionError
