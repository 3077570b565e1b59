package unnamed

/**
 * Edits of the llm.saved_configs JSON by one string, [kind] choosing which (the same bodies stand as
 * cases 22 to 24 of QueryFunction): 22 sets the default prompt, 23 removes the config with that id,
 * 24 makes it active. Null means nothing changed.
 */
class StringLambda(private val query: String, private val kind: Int) : (String) -> String? {
    override fun invoke(configText: String): String? {
        val snapshot = ConfigSnapshotParser.parse(configText)
        return when (kind) {
            // When the prompt already equals the query, the original text is returned as is.
            22 -> if (snapshot.defaultPrompt != query) {
                ConfigSnapshotParser.toJson(ConfigSnapshot.copy(snapshot, null, query, null, 5))
            } else {
                configText
            }

            23 -> {
                val itemId = query.trim()
                val remaining = snapshot.configs.filter { it.id != itemId }
                // The new active id is null if no configs remain, the first remaining id if the
                // active one was removed, and otherwise unchanged.
                if (remaining.size == snapshot.configs.size) {
                    null
                } else {
                    val activeId = when {
                        remaining.isEmpty() -> null
                        snapshot.activeId == itemId -> remaining.first().id
                        else -> snapshot.activeId
                    }
                    ConfigSnapshotParser.toJson(ConfigSnapshot.copy(snapshot, activeId, null, remaining, 2))
                }
            }

            // Null when the trimmed id is absent or already active.
            else -> {
                val id = query.trim()
                if (snapshot.configs.none { it.id == id } || snapshot.activeId == id) {
                    null
                } else {
                    ConfigSnapshotParser.toJson(ConfigSnapshot.copy(snapshot, id, null, null, 6))
                }
            }
        }
    }
}
