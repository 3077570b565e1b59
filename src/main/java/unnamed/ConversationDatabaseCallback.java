/*
 * Room open-time schema hooks for a conversation store. createAllTables builds two tables, their
 * indexes and Room's identity row. onValidateSchema rebuilds the expected shape of each table and
 * compares it with what SQLite reports. onOpen turns on foreign keys and starts invalidation
 * tracking on the owning database.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

import com.elsalix.zafiro.app.conversation.ConversationDatabase_Impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class ConversationDatabaseCallback extends RoomOpenDelegate {
    /**
     * Owning database; onOpen uses it to start the invalidation tracker on each opened connection.
     */
    public final ConversationDatabase_Impl database;

    public ConversationDatabaseCallback(ConversationDatabase_Impl conversationDatabase_Impl) {
        // Schema version 4 and two identity hashes. Room compares the first hash with the value
        // that createAllTables stores in room_master_table.
        super(4, "73958d6691445d8af5d299ab80c3c0da", "025dc27ea15a56c2335b3ec25c25a99d");
        this.database = conversationDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection sqliteConnection) {
        // getClass() only forces a NullPointerException on a null connection; every hook here
        // opens with the same check.
        sqliteConnection.getClass();
        // IF NOT EXISTS lets this run against a file that already holds the table. config_id,
        // has_unread and root_id carry defaults, and leaf_id, parent_id and fork_turn may stay
        // null.
        androidx.sqlite.SQLite.execSQL(sqliteConnection, "CREATE TABLE IF NOT EXISTS `conversation` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `title_edited` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `last_message_preview` TEXT NOT NULL, `turn_count` INTEGER NOT NULL, `draft_text` TEXT NOT NULL, `leaf_id` TEXT, `config_id` TEXT NOT NULL DEFAULT '', `has_unread` INTEGER NOT NULL DEFAULT 0, `root_id` TEXT NOT NULL DEFAULT '', `parent_id` TEXT, `fork_turn` INTEGER, PRIMARY KEY(`id`))");
        androidx.sqlite.SQLite.execSQL(sqliteConnection, "CREATE INDEX IF NOT EXISTS `index_conversation_root_id` ON `conversation` (`root_id`)");
        // The composite key (conversation_id, id) lets entry ids repeat across conversations. ON
        // DELETE CASCADE removes a conversation's entries along with it, but only while foreign
        // keys are on (see onOpen).
        androidx.sqlite.SQLite.execSQL(sqliteConnection, "CREATE TABLE IF NOT EXISTS `conversation_entry` (`conversation_id` TEXT NOT NULL, `id` TEXT NOT NULL, `parent_id` TEXT, `timestamp` INTEGER NOT NULL, `message_json` TEXT NOT NULL, PRIMARY KEY(`conversation_id`, `id`), FOREIGN KEY(`conversation_id`) REFERENCES `conversation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        androidx.sqlite.SQLite.execSQL(sqliteConnection, "CREATE INDEX IF NOT EXISTS `index_conversation_entry_conversation_id` ON `conversation_entry` (`conversation_id`)");
        androidx.sqlite.SQLite.execSQL(sqliteConnection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, and INSERT OR REPLACE keeps a single such row.
        androidx.sqlite.SQLite.execSQL(sqliteConnection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73958d6691445d8af5d299ab80c3c0da')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection sqliteConnection) {
        sqliteConnection.getClass();
        // Only the two entity tables are dropped; their indexes go with them, and
        // room_master_table is kept.
        androidx.sqlite.SQLite.execSQL(sqliteConnection, "DROP TABLE IF EXISTS `conversation`");
        androidx.sqlite.SQLite.execSQL(sqliteConnection, "DROP TABLE IF EXISTS `conversation_entry`");
    }

    @Override
    public final void onCreate(SQLiteConnection sqliteConnection) {
        sqliteConnection.getClass();
    }

    @Override
    public final void onOpen(SQLiteConnection sqliteConnection) {
        sqliteConnection.getClass();
        // SQLite leaves foreign-key enforcement off on each new connection, so without this line
        // the cascade on conversation_entry would not fire.
        androidx.sqlite.SQLite.execSQL(sqliteConnection, "PRAGMA foreign_keys = ON");
        this.database.initInvalidationTracker(sqliteConnection);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection sqliteConnection) {
        sqliteConnection.getClass();
    }

    @Override
    public final void onPostMigrate(SQLiteConnection sqliteConnection) {
        sqliteConnection.getClass();
        // Clears FTS content-sync triggers after a migration, though this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(sqliteConnection);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection sqliteConnection) {
        sqliteConnection.getClass();
        // Column arguments are name, type, not-null, primary-key position (0 means not in the
        // key), the default as SQL text, and created-from. Defaults must read exactly as in the
        // DDL, for example "''" for config_id.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkedHashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        linkedHashMap.put("title_edited", new TableInfo.Column("title_edited", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("last_message_preview", new TableInfo.Column("last_message_preview", "TEXT", true, 0, null, 1));
        linkedHashMap.put("turn_count", new TableInfo.Column("turn_count", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("draft_text", new TableInfo.Column("draft_text", "TEXT", true, 0, null, 1));
        linkedHashMap.put("leaf_id", new TableInfo.Column("leaf_id", "TEXT", false, 0, null, 1));
        linkedHashMap.put("config_id", new TableInfo.Column("config_id", "TEXT", true, 0, "''", 1));
        linkedHashMap.put("has_unread", new TableInfo.Column("has_unread", "INTEGER", true, 0, "0", 1));
        linkedHashMap.put("root_id", new TableInfo.Column("root_id", "TEXT", true, 0, "''", 1));
        linkedHashMap.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, 1));
        linkedHashMap.put("fork_turn", new TableInfo.Column("fork_turn", "INTEGER", false, 0, null, 1));
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        linkedHashSet2.add(new TableInfo.Index("index_conversation_root_id", false, Collections.singletonList("root_id"), Collections.singletonList("ASC")));
        TableInfo tableInfo = new TableInfo("conversation", linkedHashMap, linkedHashSet, linkedHashSet2);
        TableInfo read = TableInfo.read(sqliteConnection, "conversation");
        // Any difference in columns, keys or indexes fails here, and conversation_entry is then
        // never checked. For example, a file that lacks fork_turn yields a message showing both
        // the expected and the found shapes.
        if (!tableInfo.equals(read)) {
            return new RoomOpenDelegate.ValidationResult(false, "conversation(com.elsalix.zafiro.app.conversation.ConversationEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        Map linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 1, null, 1));
        // Position 2 puts id second in the composite key, after conversation_id.
        linkedHashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        linkedHashMap2.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("message_json", new TableInfo.Column("message_json", "TEXT", true, 0, null, 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        // Arguments are the referenced table, on-delete, on-update, the local columns and the
        // referenced columns, matching the DDL's CASCADE and NO ACTION.
        linkedHashSet3.add(new TableInfo.ForeignKey("conversation", "CASCADE", "NO ACTION", Collections.singletonList("conversation_id"), Collections.singletonList("id")));
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        linkedHashSet4.add(new TableInfo.Index("index_conversation_entry_conversation_id", false, Collections.singletonList("conversation_id"), Collections.singletonList("ASC")));
        TableInfo tableInfo2 = new TableInfo("conversation_entry", linkedHashMap2, linkedHashSet3, linkedHashSet4);
        TableInfo read2 = TableInfo.read(sqliteConnection, "conversation_entry");
        if (tableInfo2.equals(read2)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        return new RoomOpenDelegate.ValidationResult(false, "conversation_entry(com.elsalix.zafiro.app.conversation.ConversationEntryEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
    }
}
