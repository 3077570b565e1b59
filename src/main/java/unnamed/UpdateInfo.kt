package unnamed

/** A newer release offered by the update endpoint; [key] identifies it for "dismissed" (null: always shown). */
data class UpdateInfo(val key: String?, val versionName: String, val notes: String, val url: String)
