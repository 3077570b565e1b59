package unnamed

/** The hash step of a Boolean field in the compiled records' hashCode: ([hash] + the field's hash) * [salt]. */
object BooleanHashCombiner {
    @JvmStatic
    fun combine(hash: Int, salt: Int, value: Boolean): Int = (hash + value.hashCode()) * salt
}
