package unnamed;

import android.content.Intent;

import com.elsalix.zafiro.app.conversation.ConversationDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.builders.ListBuilder;

/**
 * Room open delegate for schema version 4, which creates, drops, opens and validates the
 * conversation and conversation_entry tables.
 */
public final class ConversationDatabaseCallback extends RoomOpenDelegate {
    public final ConversationDatabase_Impl database;

    public ConversationDatabaseCallback(ConversationDatabase_Impl conversationDatabase_Impl) {
        // The first hash must equal the identity_hash inserted into room_master_table in
        // createAllTables, so a change to one needs the same change to the other.
        super(4, "73958d6691445d8af5d299ab80c3c0da", "021b61f9f634b5ed7f3f2544ae430cb0");
        this.database = conversationDatabase_Impl;
    }

    @Override
    public final void createAllTables(SqliteConnection sqliteConnection) {
        // Throws NullPointerException on a null connection, as the other callbacks here do.
        sqliteConnection.getClass();
        // Columns, nullability and defaults here must match onValidateSchema exactly, or
        // validation reports a mismatch.
        SqlExecutor.execute(sqliteConnection, "CREATE TABLE IF NOT EXISTS `conversation` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `title_edited` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `last_message_preview` TEXT NOT NULL, `turn_count` INTEGER NOT NULL, `draft_text` TEXT NOT NULL, `leaf_id` TEXT, `config_id` TEXT NOT NULL DEFAULT '', `has_unread` INTEGER NOT NULL DEFAULT 0, `root_id` TEXT NOT NULL DEFAULT '', `parent_id` TEXT, `fork_turn` INTEGER, PRIMARY KEY(`id`))");
        SqlExecutor.execute(sqliteConnection, "CREATE INDEX IF NOT EXISTS `index_conversation_root_id` ON `conversation` (`root_id`)");
        // The composite key has conversation_id first. Deleting a conversation cascades to its
        // entries only while foreign keys are enabled.
        SqlExecutor.execute(sqliteConnection, "CREATE TABLE IF NOT EXISTS `conversation_entry` (`conversation_id` TEXT NOT NULL, `id` TEXT NOT NULL, `parent_id` TEXT, `timestamp` INTEGER NOT NULL, `message_json` TEXT NOT NULL, PRIMARY KEY(`conversation_id`, `id`), FOREIGN KEY(`conversation_id`) REFERENCES `conversation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SqlExecutor.execute(sqliteConnection, "CREATE INDEX IF NOT EXISTS `index_conversation_entry_conversation_id` ON `conversation_entry` (`conversation_id`)");
        SqlExecutor.execute(sqliteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 when this runs more than once.
        SqlExecutor.execute(sqliteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73958d6691445d8af5d299ab80c3c0da')");
    }

    @Override
    public final void dropAllTables(SqliteConnection sqliteConnection) {
        sqliteConnection.getClass();
        SqlExecutor.execute(sqliteConnection, "DROP TABLE IF EXISTS `conversation`");
        SqlExecutor.execute(sqliteConnection, "DROP TABLE IF EXISTS `conversation_entry`");
    }

    @Override
    public final void onCreate(SqliteConnection sqliteConnection) {
        sqliteConnection.getClass();
    }

    @Override
    public final void onOpen(SqliteConnection sqliteConnection) {
        boolean queryOnly;
        sqliteConnection.getClass();
        // SQLite leaves foreign keys off for each new connection, so the ON DELETE CASCADE on
        // conversation_entry depends on this line.
        SqlExecutor.execute(sqliteConnection, "PRAGMA foreign_keys = ON");
        androidx.room.a tracker = this.database.f;
        if (tracker == null) {
            tracker = null;
        }
        tracker.getClass();
        androidx.room.h tableTracker = tracker.c;
        tableTracker.getClass();
        // Reads whether the connection is read-only. The statement is closed whether step succeeds
        // or throws, and a thrown error is rethrown.
        SqliteStatement statement = sqliteConnection.prepare("PRAGMA query_only");
        try {
            statement.step();
            queryOnly = statement.getLong(0) != 0;
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                DarkModeIcons.closeSuppressed(statement, error);
            }
        }
        DarkModeIcons.closeSuppressed(statement, null);
        // Modification-log setup is only done on writable connections.
        if (!queryOnly) {
            SqlExecutor.execute(sqliteConnection, "PRAGMA temp_store = MEMORY");
            SqlExecutor.execute(sqliteConnection, "PRAGMA recursive_triggers = 1");
            // Dropping the old log means each writable open starts with an empty one.
            SqlExecutor.execute(sqliteConnection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (tableTracker.d) {
                SqlExecutor.execute(sqliteConnection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // When d is false, TEMP is removed from the SQL and the log becomes an ordinary
                // table.
                SqlExecutor.execute(sqliteConnection, StringPredicates.replaceText("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            PathBuilder pathBuilder = tableTracker.h;
            ReentrantLock reentrantLock = (ReentrantLock) pathBuilder.lock;
            // started is set only while the builder's lock is held.
            reentrantLock.lock();
            try {
                pathBuilder.started = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        synchronized (tracker.j) {
            MultiInstanceClient multiInstanceClient = tracker.i;
            if (multiInstanceClient != null) {
                Intent intent = tracker.h;
                if (intent == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                // compareAndSet means only one open rebinds and re-registers the observer after a
                // stop. Later opens skip this block until stopped is true again.
                if (multiInstanceClient.stopped.compareAndSet(true, false)) {
                    // flag 1: bind with auto-create
                    multiInstanceClient.context.bindService(intent, multiInstanceClient.serviceConnection, 1);
                    androidx.room.a clientTracker = multiInstanceClient.tracker;
                    RemoteObserver observer = multiInstanceClient.observer;
                    observer.getClass();
                    clientTracker.a(observer);
                }
            }
        }
    }

    @Override
    public final void onPreMigrate(SqliteConnection sqliteConnection) {
        sqliteConnection.getClass();
    }

    @Override
    public final void onPostMigrate(SqliteConnection sqliteConnection) {
        sqliteConnection.getClass();
        // All trigger names are collected and the statement is closed before any DROP runs, so
        // sqlite_master is not changed during the scan.
        ListBuilder newListBuilder = ColorListUtils.newListBuilder();
        SqliteStatement statement = sqliteConnection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                newListBuilder.add(statement.getText(0));
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                DarkModeIcons.closeSuppressed(statement, error);
            }
        }
        DarkModeIcons.closeSuppressed(statement, null);
        ListIterator listIterator = ColorListUtils.toListBuilder(newListBuilder).listIterator(0);
        while (true) {
            ListCursor listCursor = (ListCursor) listIterator;
            if (!listCursor.hasNext()) {
                return;
            }
            String str = (String) listCursor.next();
            // Only triggers with this prefix are dropped. All other triggers survive migration.
            if (StringPredicates.startsWith(str, "room_fts_content_sync_", false)) {
                SqlExecutor.execute(sqliteConnection, "DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    @Override
    public final NodeType onValidateSchema(SqliteConnection sqliteConnection) {
        sqliteConnection.getClass();
        Map linkedHashMap = new LinkedHashMap();
        // The fourth argument is the primary-key position: 1 for the single key id, and 0 for
        // columns outside the key.
        linkedHashMap.put("id", new ColumnInfo("id", "TEXT", true, 1, null, 1));
        linkedHashMap.put("title", new ColumnInfo("title", "TEXT", true, 0, null, 1));
        linkedHashMap.put("title_edited", new ColumnInfo("title_edited", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("created_at", new ColumnInfo("created_at", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("updated_at", new ColumnInfo("updated_at", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("last_message_preview", new ColumnInfo("last_message_preview", "TEXT", true, 0, null, 1));
        linkedHashMap.put("turn_count", new ColumnInfo("turn_count", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("draft_text", new ColumnInfo("draft_text", "TEXT", true, 0, null, 1));
        linkedHashMap.put("leaf_id", new ColumnInfo("leaf_id", "TEXT", false, 0, null, 1));
        // Defaults are given as SQL text and must match the DEFAULT clauses in createAllTables.
        linkedHashMap.put("config_id", new ColumnInfo("config_id", "TEXT", true, 0, "''", 1));
        linkedHashMap.put("has_unread", new ColumnInfo("has_unread", "INTEGER", true, 0, "0", 1));
        linkedHashMap.put("root_id", new ColumnInfo("root_id", "TEXT", true, 0, "''", 1));
        linkedHashMap.put("parent_id", new ColumnInfo("parent_id", "TEXT", false, 0, null, 1));
        linkedHashMap.put("fork_turn", new ColumnInfo("fork_turn", "INTEGER", false, 0, null, 1));
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        linkedHashSet2.add(new IndexInfo("index_conversation_root_id", false, ColorListUtils.singletonListOf("root_id"), ColorListUtils.singletonListOf("ASC")));
        TableInfo tableInfo = new TableInfo("conversation", linkedHashMap, linkedHashSet, linkedHashSet2);
        TableInfo read = TableInfoReader.read(sqliteConnection, "conversation");
        // Returns at the first mismatching table, so conversation_entry is not checked when
        // conversation fails.
        if (!tableInfo.equals(read)) {
            return new NodeType(false, "conversation(com.elsalix.zafiro.app.conversation.ConversationEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        Map linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("conversation_id", new ColumnInfo("conversation_id", "TEXT", true, 1, null, 1));
        // Key positions 1 and 2 follow the PRIMARY KEY(conversation_id, id) order in the DDL.
        linkedHashMap2.put("id", new ColumnInfo("id", "TEXT", true, 2, null, 1));
        linkedHashMap2.put("parent_id", new ColumnInfo("parent_id", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("timestamp", new ColumnInfo("timestamp", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("message_json", new ColumnInfo("message_json", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        // Mirrors the DDL: conversation_id references conversation.id with ON DELETE CASCADE and
        // ON UPDATE NO ACTION.
        linkedHashSet3.add(new ForeignKey("conversation", "CASCADE", "NO ACTION", ColorListUtils.singletonListOf("conversation_id"), ColorListUtils.singletonListOf("id")));
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        linkedHashSet4.add(new IndexInfo("index_conversation_entry_conversation_id", false, ColorListUtils.singletonListOf("conversation_id"), ColorListUtils.singletonListOf("ASC")));
        TableInfo tableInfo2 = new TableInfo("conversation_entry", linkedHashMap2, linkedHashSet3, linkedHashSet4);
        TableInfo read2 = TableInfoReader.read(sqliteConnection, "conversation_entry");
        if (tableInfo2.equals(read2)) {
            return new NodeType(true, null);
        }
        return new NodeType(false, "conversation_entry(com.elsalix.zafiro.app.conversation.ConversationEntryEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
    }
}
