package com.elsalix.zafiro.app.conversation

import androidx.room.d

/**
 * Subclasses must supply dao(), the only DAO this database exposes.
 */
abstract class ConversationDatabase : d() {
    abstract fun dao(): ConversationDao
}
