package unnamed

/** Throw helpers that the compiled code calls. */
object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
