/*
 * Keeps a conversation as a tree of entries, where each entry points to its parent and a movable
 * leaf marks the active branch. Appends run under the mutex and publish a whole new state at once:
 * each message becomes a child of the current leaf and then becomes the new leaf. Rewind only
 * moves the leaf, so later appends start a new branch while the old entries stay in history.
 * Readers walk parent links from the leaf back to the root without taking the lock.
 */
package com.elsalix.okia.conversation

import com.elsalix.okia.message.Message
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import unnamed.Conversation

/**
 * 会话的运行时实现。
 * 维护该会话全部 [ConversationEntry]（累积）。
 *
 * 所有修改操作通过 [mutex] 保护，保证并发安全。
 */
class RealConversation(
    val conversationId: String,
    initialLeafId: String? = null,
    entries: List<ConversationEntry> = emptyList()
) {

    private val mutex = Mutex()

    // 使用 @Volatile 确保状态对所有线程可见
    @Volatile
    private var state: ConversationState = ConversationState(
        history = entries.toMutableList(),
        entries = entries.associateBy { it.id },
        leafId = initialLeafId
    )

    init {
        // 校验 entries 中无重复 ID
        val entriesMap = state.entries
        // associateBy keeps one entry per id, so duplicates shrink the map; three entries with two
        // distinct ids give size 2 and fail here.
        require(entriesMap.size == entries.size) { "duplicate entry id" }
        require(initialLeafId == null || entriesMap.containsKey(initialLeafId)) {
            "initialLeafId does not exist: $initialLeafId"
        }
    }

    suspend fun append(message: Message): ConversationEntry = mutex.withLock {
        // A single-message list always yields exactly one entry, so last() cannot fail.
        addEntries(listOf(message)).last()
    }

    suspend fun appendAll(messages: List<Message>): List<ConversationEntry> = mutex.withLock {
        addEntries(messages)
    }

    suspend fun rewind(entryId: String) = mutex.withLock {
        require(state.entries.containsKey(entryId)) { "entry not found: $entryId" }
        // 读取同一时刻的 state，然后原子更新
        val current = state
        // History and entries are kept, so entries beyond the new leaf stay reachable by id.
        state = current.copy(leafId = entryId)
    }

    private fun addEntries(messages: List<Message>): List<ConversationEntry> {
        if (messages.isEmpty()) return emptyList()
        var currentHistory = state.history
        var currentEntries = state.entries
        // With no leaf set, the new entry hangs off the last history entry; on an empty
        // conversation its parentId is null, making it a root.
        var currentLeaf = state.leafId ?: state.history.lastOrNull()?.id
        val addedEntries = ArrayList<ConversationEntry>(messages.size)

        for (message in messages) {
            val entry = ConversationEntry(
                id = UUID.randomUUID().toString(),
                parentId = currentLeaf,
                createdAt = Clock.System.now().toEpochMilliseconds(),
                message = message
            )
            addedEntries.add(entry)
            currentHistory = currentHistory + entry
            currentEntries = currentEntries + (entry.id to entry)
            currentLeaf = entry.id
        }

        // State is assigned once after the loop, so readers never see a partly applied batch.
        state = ConversationState(
            history = currentHistory,
            entries = currentEntries,
            leafId = currentLeaf
        )
        return addedEntries
    }

    val current: ConversationState get() = state

    // ── 路径遍历 ────────────────────────────────────────────────────

    fun getMessages(): List<Message> = pathTo(state.leafId).map { it.message }

    fun pathTo(entryId: String?): List<ConversationEntry> {
        val entries = state.entries
        val path = mutableListOf<ConversationEntry>()
        // A null id starts the walk from the most recently added entry, not from the leaf.
        var currentId: String? = entryId ?: state.history.lastOrNull()?.id
        while (currentId != null) {
            // getValue throws if an id is absent from the map.
            val e = entries.getValue(currentId)
            path.add(e)
            currentId = e.parentId
        }
        // Links were followed from leaf to root, so reversing gives root-first order.
        path.reverse()
        return path
    }

    fun snapshot(liveState: LiveState): Conversation {
        // 读取同一时刻的 state，将其路径转为快照条目
        val current = state
        val snapshotEntries = pathTo(current.leafId).map { entry ->
            SnapshotEntry(
                id = entry.id,
                createdAt = entry.createdAt,
                message = entry.message
            )
        }
        return Conversation(
            conversationId,
            current.leafId,
            ArrayList(snapshotEntries),
            liveState
        )
    }
}
