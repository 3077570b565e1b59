package unnamed

/**
 * Runs a cleanup once the registered value is unreachable, or earlier through the returned Cleanable.
 */
interface UniffiCleaner {
    fun register(value: Any, cleanUpTask: Destroyable): Cleanable
}
