package unnamed

/** A file the user attached, by its readable path. */
data class FileHandle(@JvmField val path: String)
