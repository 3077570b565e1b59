package unnamed

/** What attaching a picked file gives: [FileOk] with its handle, or why there is none. */
interface FileResult {
    /** Storage access was refused. */
    object PermissionDenied : FileResult

    /** The path could not be resolved even with storage access. */
    object Unavailable : FileResult

    /** The path resolved but the file is missing or unreadable. */
    object NotFound : FileResult
}
