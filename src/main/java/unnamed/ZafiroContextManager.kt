package unnamed

/** What [CodeHelpers.checkLengths] asks of the context manager: a text describing a class. */
interface ZafiroContextManager {
    fun describe(cls: Class<*>): String
}
