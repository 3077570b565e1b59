package com.elsalix.zafiro.app.conversation

import com.elsalix.logging.Logger as Logger3
import com.elsalix.okia.conversation.ConversationEntry
import com.elsalix.okia.conversation.SnapshotEntry
import com.elsalix.okia.message.Message as Codec
import java.util.concurrent.ConcurrentHashMap
import unnamed.Conversation
import unnamed.EntryText

/**
 * Session 持久化器。
 *
 * [persistNow] 计算新增的条目并写入 DB。
 * 通过 [persistedCounts] 追踪每个 session 已持久化的条目数，避免重复写入。
 */
object ConversationPersister {

    // session id -> 已持久化条目数
    internal val persistedCounts = ConcurrentHashMap<String, Int>()

    suspend fun persistNow(conversation: Conversation) {
        val sessionId = conversation.id
        // The first call for a session loads the count from the database; later calls trust the
        // cached value.
        val persistedCount = persistedCounts.getOrPut(sessionId) {
            ConversationStore.dao().countEntries(sessionId)
        }

        val entries = conversation.history as List<SnapshotEntry>
        val current = entries
        // No new entries, or fewer than already stored: nothing is written and the cache is
        // unchanged.
        if (current.size <= persistedCount) return

        // The parent is the previous entry in the full list, and the first entry overall has none.
        // With persistedCount 3, the new entries 3 and 4 get parents entries[2] and entries[3].
        val newEntries = entries.drop(persistedCount).mapIndexed { index, entry ->
            val globalIndex = persistedCount + index
            ConversationEntry(
                entry.id,
                if (globalIndex == 0) null else entries[globalIndex - 1].id,
                entry.createdAt,
                entry.message
            )
        }
        // newEntries is never empty here, so last() cannot throw.
        val leafId = conversation.leafId ?: newEntries.last().id
        // 取最后一条文本非空的条目生成预览
        val preview = EntryText.preview(
            entries.asReversed()
                .firstNotNullOfOrNull { EntryText.textOf(it.message).takeIf { text -> text.isNotEmpty() } }
                .orEmpty()
        )
        if (newEntries.isNotEmpty()) {
            ConversationStore.dao().appendEntriesTransaction(
                conversationId = sessionId,
                entries = newEntries.map { entry ->
                    ConversationEntryEntity(
                        entry.createdAt,
                        sessionId,
                        entry.id,
                        entry.parentId,
                        ConversationStore.json.encodeToString(Codec.serializer(), entry.message)
                    )
                },
                leafId = leafId,
                preview = preview,
                entryCount = entries.size
            )
        }
        // This is reached only after the write returns, so a failed write leaves the old count.
        persistedCounts[sessionId] = entries.size
        Logger3.d(
            "devuser_zafiro_ConversationPersister",
            "persisted sessionId=$sessionId persisted=${persistedCount} -> ${entries.size} new=${newEntries.size}"
        )
    }
}
