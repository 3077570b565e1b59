/*
 * Declares the Room database whose one accessor returns the conversation DAO.
 */
package com.elsalix.zafiro.app.conversation

import androidx.room.RoomDatabase

abstract class ConversationDatabase : RoomDatabase() {
    abstract fun dao(): ConversationDao
}
