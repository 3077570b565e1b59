package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The agent's terminal sessions by id, with their alias, the tool that made them ("local" for the
 * shell tool, "ssh") and their metadata.
 */
object SessionRegistry {
    val sessions: MutableMap<String, SessionMeta> = ConcurrentHashMap()

    private val lastUsed = ConcurrentHashMap<String, Long>()

    fun register(sessionId: String, alias: String?, creator: String, metadata: Map<String, String>) {
        // An alias names one session per creator: a new session takes it over.
        if (alias != null) {
            sessions.values.filter { it.alias == alias && it.scope == creator && it.sessionId != sessionId }
                .forEach { evict(it.sessionId) }
        }
        sessions[sessionId] = SessionMeta(sessionId, alias, creator, metadata)
        touch(sessionId)
    }

    /** The id of the session [target] names, as an id or as an alias of [device]'s sessions. */
    fun resolveId(target: String, device: String): String? =
        sessions[target]?.takeIf { it.scope == device }?.sessionId ?: findByAlias(target, device)?.sessionId

    fun findByAlias(alias: String, device: String): SessionMeta? =
        sessions.values.firstOrNull { it.alias == alias && it.scope == device }

    fun find(sessionId: String): SessionMeta? = sessions[sessionId]

    fun touch(sessionId: String) {
        if (sessions.containsKey(sessionId)) lastUsed[sessionId] = System.currentTimeMillis()
    }

    fun evict(sessionId: String) {
        sessions.remove(sessionId)
        lastUsed.remove(sessionId)
    }
}
