package com.elsalix.zafiro.app.conversation

import com.elsalix.okia.conversation.ConversationEntry
import com.elsalix.okia.message.Message
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import unnamed.Conversation

/**
 * The app's conversation store: the Room database App opens at start, and the record-level
 * operations the agent, the chat page and the history page use.
 */
object ConversationStore {

    @Volatile
    var storage: ConversationDatabase? = null

    // Format strings over the source title; App replaces them with the localised resources.
    var forkTitle: String = "%1\$s (fork)"
    var rewindTitle: String = "%1\$s (rewind)"

    val json: Json = Json { ignoreUnknownKeys = true }

    fun dao(): ConversationDao = checkNotNull(storage) { "conversation storage is not open" }.dao()

    suspend fun exists(id: String): Boolean = dao().getConversation(id) != null

    suspend fun findConversation(id: String): ConversationEntity? = dao().getConversation(id)

    /** The record with all its stored entries (every branch), or null when there is no such conversation. */
    suspend fun getConversation(id: String): StoredConversation? {
        val conversation = dao().getConversation(id) ?: return null
        return StoredConversation(conversation, dao().listEntries(id))
    }

    /** A new conversation, its own root, titled by [title] or else by the first query. */
    suspend fun create(id: String, query: String, title: String? = null) {
        val now = System.currentTimeMillis()
        dao().insertConversation(
            ConversationEntity(
                id, title?.takeUnless { it.isBlank() } ?: query.trim(), false, now, now, "", 0, "",
                null, "", false, id, null, null
            )
        )
    }

    /** Deletes the conversation and its entries; its forks and the conversation it forks stay. */
    suspend fun deleteConversation(id: String) = dao().deleteById(id)

    /**
     * Copies [sourceId] into [newId], a branch of the same tree. With [rewindTo] the copy ends at
     * that entry (a rewind, titled by [rewindTitle]); otherwise it keeps every entry (a fork,
     * titled by [forkTitle]). Returns the new record, or null when the source does not exist.
     */
    suspend fun forkConversation(sourceId: String, newId: String, rewindTo: String? = null): ConversationEntity? {
        val source = dao().getConversation(sourceId) ?: return null
        val entries = dao().listEntries(sourceId)
        val kept = if (rewindTo == null) entries else {
            val byId = entries.associateBy { it.id }
            generateSequence(byId.getValue(rewindTo)) { entry -> entry.parentId?.let(byId::get) }.toList().asReversed()
        }
        val now = System.currentTimeMillis()
        val record = source.copy(
            id = newId,
            title = String.format(if (rewindTo == null) forkTitle else rewindTitle, source.title),
            titleEdited = false,
            createdAt = now,
            updatedAt = now,
            turnCount = kept.size,
            leafId = rewindTo ?: source.leafId,
            hasUnread = false,
            rootId = source.rootId.ifEmpty { source.id },
            parentId = source.id,
            forkTurn = if (rewindTo == null) null else kept.size,
        )
        dao().forkConversationTransaction(record, kept.map { it.copy(conversationId = newId) })
        return record
    }

    /** The stored entry with its message parsed, or null when its JSON does not parse. */
    fun entryOf(row: ConversationEntryEntity): StoredEntry? =
        runCatching { StoredEntry(row.id, row.parentId, row.timestamp, json.parseToJsonElement(row.messageJson)) }.getOrNull()

    /** The title the user gave the conversation. */
    suspend fun renameConversation(id: String, title: String) = dao().updateTitle(title, id)

    suspend fun setHasUnread(id: String, hasUnread: Boolean) = dao().updateHasUnread(hasUnread, id)

    /** Records activity: the conversation's last-activity time becomes [time]. */
    suspend fun touchConversation(time: Long, id: String) = dao().updateUpdatedAt(time, id)
}

/** A stored conversation: its record and all its entries. */
class StoredConversation(val conversation: ConversationEntity, val entries: List<ConversationEntryEntity>) {
    /** The conversation tree as the agent restores it: every entry with its message, and the leaf. */
    val session: Conversation by lazy {
        val history = entries.sortedBy { it.timestamp }.mapNotNullTo(ArrayList()) { row ->
            runCatching { ConversationStore.json.decodeFromString(Message.serializer(), row.messageJson) }.getOrNull()
                ?.let { ConversationEntry(row.id, row.parentId, row.timestamp, it) }
        }
        Conversation(conversation.id, conversation.leafId, history, null)
    }
}

/** One stored entry with its message as parsed JSON. */
class StoredEntry(val id: String, val parentId: String?, val timestamp: Long, val content: JsonElement)
