package com.elsalix.okia.conversation

import com.elsalix.okia.message.Message

/** The tree of entries: every entry ever appended, in order, and the current leaf. */
data class ConversationState(
    val history: List<ConversationEntry> = emptyList(),
    val entries: Map<String, ConversationEntry> = emptyMap(),
    val leafId: String? = null,
)

data class ConversationEntry(val id: String, val parentId: String?, val createdAt: Long, val message: Message)

data class SnapshotEntry(val id: String, val createdAt: Long, val message: Message)

/** The streaming turn's state, as far as it has come. */
data class LiveState(val text: String = "", val reasoning: String = "")
