package unnamed

import android.system.SystemCleaner

/**
 * kind 0: the system's java.lang.ref.Cleaner (API 33+); kind 1: JNA's cleaner, for any API level.
 */
class UniffiCleanerImpl(kind: Int) : UniffiCleaner {
    private val systemCleaner: java.lang.ref.Cleaner? = if (kind == 0) SystemCleaner.cleaner() else null

    override fun register(value: Any, cleanUpTask: Destroyable): Cleanable {
        val cleaner = systemCleaner
        if (cleaner != null) {
            val cleanable = cleaner.register(value) { cleanUpTask.destroy() }
            return Cleanable { cleanable.clean() }
        }
        val cleanable = com.sun.jna.internal.Cleaner.getCleaner().register(value) { cleanUpTask.destroy() }
        return Cleanable { cleanable.clean() }
    }
}
