package unnamed

/** What looking up an installed app by name came to: one app, several, or none. */
interface AppLookupResult

data class AppCandidates(val apps: List<AppInfo>) : AppLookupResult

data object AppNotFound : AppLookupResult
