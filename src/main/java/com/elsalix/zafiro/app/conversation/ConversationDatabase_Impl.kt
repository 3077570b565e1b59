/*
 * Room database implementation that builds a single ConversationDao_Impl the first time dao() is
 * called. It tracks and clears the "conversation" and "conversation_entry" tables. It hands schema
 * opening to ConversationDatabaseCallback, which gets this instance and can start the invalidation
 * tracker through initInvalidationTracker. No auto-migrations or auto-migration spec classes are
 * registered.
 */
package com.elsalix.zafiro.app.conversation

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass
import unnamed.ConversationDatabaseCallback
import unnamed.ConversationDao_Impl

class ConversationDatabase_Impl : ConversationDatabase () {
    /**
     * Lazy, so the DAO is built once on first use and shared by every later dao() call.
     */
    val daoHolder: Lazy<ConversationDao> = lazy {
        ConversationDao_Impl(this@ConversationDatabase_Impl)
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "conversation", "conversation_entry")
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return ConversationDatabaseCallback(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
            put(ConversationDao::class, emptyList())
        }
    }

    override fun clearAllTables() {
        // Clears the same two tables given to the invalidation tracker, so keep both name lists in
        // step when adding a table.
        performClear(true, "conversation", "conversation_entry")
    }

    /** Lets the open delegate, which is not a subclass, start the invalidation tracker. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun dao(): ConversationDao {
        return daoHolder.value
    }
}
