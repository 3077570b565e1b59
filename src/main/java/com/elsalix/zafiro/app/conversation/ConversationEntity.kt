package com.elsalix.zafiro.app.conversation

/**
 * One row of the `conversation` table (schema v4, see unnamed.ConversationDatabaseCallback).
 * A fork keeps the root of its source in [rootId] and names its source in [parentId].
 */
data class ConversationEntity(
    val id: String,
    val title: String,
    val titleEdited: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    val lastMessagePreview: String,
    val turnCount: Int,
    val draftText: String,
    val leafId: String?,
    val configId: String,
    val hasUnread: Boolean,
    val rootId: String,
    val parentId: String?,
    val forkTurn: Int?,
)
