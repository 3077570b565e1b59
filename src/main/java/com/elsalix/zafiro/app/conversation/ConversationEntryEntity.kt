package com.elsalix.zafiro.app.conversation

/**
 * One row of the `conversation_entry` table: a message of a conversation, as JSON, under its
 * parent entry.
 */
data class ConversationEntryEntity(
    val timestamp: Long,
    val conversationId: String,
    val id: String,
    val parentId: String?,
    val messageJson: String,
)
