package unnamed

import java.time.LocalDate

/** The last UTC day the app was active and the version code it ran then. */
data class ActiveTime(@JvmField val day: LocalDate, @JvmField val versionCode: Int)
