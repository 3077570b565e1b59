package unnamed

/** Model ids as the catalog keys them: trimmed and lower-cased. */
object ModelIdNormalizer {
    fun normalize(id: String): String = id.trim().lowercase()
}
