package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.elsalix.zafiro.app.conversation.AppendEntriesTransactionAction;
import com.elsalix.zafiro.app.conversation.ConversationDao;
import com.elsalix.zafiro.app.conversation.ForkConversationTransactionAction;
import com.elsalix.zafiro.app.conversation.ConversationEntity;
import com.elsalix.zafiro.app.conversation.ConversationEntryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * ConversationDao that holds the Room database and two insert adapters, built once per store.
 */
public final class ConversationDao_Impl implements ConversationDao {

    @org.jetbrains.annotations.NotNull
    public final androidx.room.RoomDatabase database;

    @org.jetbrains.annotations.NotNull
    public final ConversationInsertAdapter firstDao;

    @org.jetbrains.annotations.NotNull
    public final ConversationInsertAdapter secondDao;

    public ConversationDao_Impl(@org.jetbrains.annotations.NotNull androidx.room.RoomDatabase database) {
        super();
        this.database = database;
        // The number selects which kind of adapter is built.
        firstDao = new ConversationInsertAdapter(0);
        secondDao = new ConversationInsertAdapter(1);
    }

    /** Reads the current row of a `SELECT * FROM conversation` statement. */
    private static ConversationEntity readConversation(SQLiteStatement stmt) {
        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
        int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "title");
        int titleEditedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "title_edited");
        int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "created_at");
        int updatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updated_at");
        int lastMessagePreviewColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_message_preview");
        int turnCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "turn_count");
        int draftTextColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "draft_text");
        int leafIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "leaf_id");
        int configIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "config_id");
        int hasUnreadColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "has_unread");
        int rootIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "root_id");
        int parentIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "parent_id");
        int forkTurnColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "fork_turn");
        return new ConversationEntity(stmt.getText(idColumn), stmt.getText(titleColumn),
                ((int) stmt.getLong(titleEditedColumn)) != 0, stmt.getLong(createdAtColumn), stmt.getLong(updatedAtColumn),
                stmt.getText(lastMessagePreviewColumn), (int) stmt.getLong(turnCountColumn), stmt.getText(draftTextColumn),
                stmt.isNull(leafIdColumn) ? null : stmt.getText(leafIdColumn), stmt.getText(configIdColumn),
                ((int) stmt.getLong(hasUnreadColumn)) != 0, stmt.getText(rootIdColumn),
                stmt.isNull(parentIdColumn) ? null : stmt.getText(parentIdColumn),
                stmt.isNull(forkTurnColumn) ? null : Integer.valueOf((int) stmt.getLong(forkTurnColumn)));
    }

    /** Reads every row of a `SELECT * FROM conversation_entry` statement. */
    private static List<ConversationEntryEntity> readEntries(SQLiteStatement stmt) {
        int conversationIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "conversation_id");
        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
        int parentIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "parent_id");
        int timestampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp");
        int messageJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "message_json");
        ArrayList<ConversationEntryEntity> entries = new ArrayList<>();
        while (stmt.step()) {
            entries.add(new ConversationEntryEntity(stmt.getLong(timestampColumn), stmt.getText(conversationIdColumn),
                    stmt.getText(idColumn), stmt.isNull(parentIdColumn) ? null : stmt.getText(parentIdColumn),
                    stmt.getText(messageJsonColumn)));
        }
        return entries;
    }

    /** Runs one write statement whose parameters are bound in order (String, Long, Integer or Boolean). */
    private Object write(String sql, Continuation continuation, Object... args) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            SQLiteStatement stmt = connection.prepare(sql);
            try {
                for (int i = 0; i < args.length; i++) {
                    Object arg = args[i];
                    if (arg instanceof String) stmt.bindText(i + 1, (String) arg);
                    else if (arg instanceof Boolean) stmt.bindLong(i + 1, ((Boolean) arg) ? 1 : 0);
                    else stmt.bindLong(i + 1, ((Number) arg).longValue());
                }
                stmt.step();
                return Unit.INSTANCE;
            } finally {
                stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object findConversation(String id, Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, connection -> {
            // Looks up a single conversation by its own id; null when there is no such row.
            SQLiteStatement stmt = connection.prepare("SELECT * FROM conversation WHERE id = ? LIMIT 1");
            try {
                stmt.bindText(1, id);
                return stmt.step() ? readConversation(stmt) : null;
            } finally {
                stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object findEntries(String conversationId, Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, connection -> {
            // There is no ORDER BY, so callers must not depend on the order of the entries.
            SQLiteStatement stmt = connection.prepare("\n        SELECT * FROM conversation_entry\n        WHERE conversation_id = ?\n        ");
            try {
                stmt.bindText(1, conversationId);
                return readEntries(stmt);
            } finally {
                stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object findMatchingEntries(String query, Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, connection -> {
            // Newest first; SQLite LIKE ignores case for ASCII letters.
            SQLiteStatement stmt = connection.prepare("\n        SELECT * FROM conversation_entry\n        WHERE message_json LIKE '%' || ? || '%'\n        ORDER BY timestamp DESC\n        ");
            try {
                stmt.bindText(1, query);
                return readEntries(stmt);
            } finally {
                stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object countEntries(String conversationId, Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, connection -> {
            SQLiteStatement stmt = connection.prepare("SELECT COUNT(*) FROM conversation_entry WHERE conversation_id = ?");
            try {
                stmt.bindText(1, conversationId);
                return stmt.step() ? (int) stmt.getLong(0) : 0;
            } finally {
                stmt.close();
            }
        }, continuation);
    }

    /** Every conversation, the most recently active first. */
    private static List<ConversationEntity> listConversations(SQLiteConnection connection) {
        SQLiteStatement stmt = connection.prepare("SELECT * FROM conversation ORDER BY updated_at DESC");
        try {
            ArrayList<ConversationEntity> records = new ArrayList<>();
            while (stmt.step()) {
                records.add(readConversation(stmt));
            }
            return records;
        } finally {
            stmt.close();
        }
    }

    @Override
    public Object listBranches(Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, ConversationDao_Impl::listConversations, continuation);
    }

    @Override
    public Flow<List<ConversationEntity>> observeConversations() {
        // Re-queried whenever the conversation table changes.
        return FlowUtil.createFlow(database, false, new String[]{"conversation"}, ConversationDao_Impl::listConversations);
    }

    @Override
    public Object insertConversation(ConversationEntity conversation, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            firstDao.insert(connection, conversation);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object insertEntries(List entries, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            secondDao.insert(connection, (Iterable) entries);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object updateLeaf(String leafId, String conversationId, Continuation continuation) {
        return write("UPDATE conversation SET leaf_id = ? WHERE id = ?", continuation, leafId, conversationId);
    }

    @Override
    public Object updateSummary(int entryCount, String preview, String conversationId, Continuation continuation) {
        return write("UPDATE conversation SET turn_count = ?, last_message_preview = ? WHERE id = ?", continuation,
                entryCount, preview, conversationId);
    }

    @Override
    public Object updateConfig(String configId, String conversationId, Continuation continuation) {
        return write("UPDATE conversation SET config_id = ? WHERE id = ?", continuation, configId, conversationId);
    }

    @Override
    public Object updateTitle(String title, String conversationId, Continuation continuation) {
        // A title the user gave is marked edited, so it is not replaced by a generated one.
        return write("UPDATE conversation SET title = ?, title_edited = 1 WHERE id = ?", continuation, title, conversationId);
    }

    @Override
    public Object updateUpdatedAt(long updatedAt, String conversationId, Continuation continuation) {
        return write("UPDATE conversation SET updated_at = ? WHERE id = ?", continuation, updatedAt, conversationId);
    }

    @Override
    public Object updateHasUnread(boolean hasUnread, String conversationId, Continuation continuation) {
        return write("UPDATE conversation SET has_unread = ? WHERE id = ?", continuation, hasUnread, conversationId);
    }

    @Override
    public Object deleteByRoot(String rootId, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, connection -> {
            SQLiteStatement stmt = connection.prepare("DELETE FROM conversation WHERE root_id = ?");
            try {
                stmt.bindText(1, rootId);
                stmt.step();
            } finally {
                stmt.close();
            }
            SQLiteStatement changes = connection.prepare("SELECT changes()");
            try {
                return changes.step() ? (int) changes.getLong(0) : 0;
            } finally {
                changes.close();
            }
        }, continuation);
    }

    @Override
    public Object deleteById(String id, Continuation continuation) {
        // The entries go with it (ON DELETE CASCADE).
        return write("DELETE FROM conversation WHERE id = ?", continuation, id);
    }

    @Override
    public Object appendEntriesTransaction(String conversationId, List entries, String leafId, String preview, int entryCount, Continuation continuation) {
        return DBUtil.performInTransactionSuspending(database,
                new AppendEntriesTransactionAction(this, conversationId, new ArrayList<>(entries), leafId, preview, entryCount), continuation);
    }

    @Override
    public Object forkConversationTransaction(ConversationEntity record, List entries, Continuation continuation) {
        return DBUtil.performInTransactionSuspending(database,
                new ForkConversationTransactionAction(this, record, new ArrayList<>(entries)), continuation);
    }

    /** The two insert adapters: 0 writes `conversation` rows, 1 writes `conversation_entry` rows. */
    public static final class ConversationInsertAdapter extends EntityInsertAdapter<Object> {
        public final int kind;

        public ConversationInsertAdapter(int kind) {
            this.kind = kind;
        }

        @Override
        protected String createQuery() {
            return kind == 0
                    ? "INSERT OR ABORT INTO `conversation` (`id`,`title`,`title_edited`,`created_at`,`updated_at`,`last_message_preview`,`turn_count`,`draft_text`,`leaf_id`,`config_id`,`has_unread`,`root_id`,`parent_id`,`fork_turn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                    : "INSERT OR IGNORE INTO `conversation_entry` (`conversation_id`,`id`,`parent_id`,`timestamp`,`message_json`) VALUES (?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Object item) {
            if (kind == 0) {
                ConversationEntity c = (ConversationEntity) item;
                statement.bindText(1, c.getId());
                statement.bindText(2, c.getTitle());
                statement.bindLong(3, c.getTitleEdited() ? 1 : 0);
                statement.bindLong(4, c.getCreatedAt());
                statement.bindLong(5, c.getUpdatedAt());
                statement.bindText(6, c.getLastMessagePreview());
                statement.bindLong(7, c.getTurnCount());
                statement.bindText(8, c.getDraftText());
                if (c.getLeafId() == null) statement.bindNull(9); else statement.bindText(9, c.getLeafId());
                statement.bindText(10, c.getConfigId());
                statement.bindLong(11, c.getHasUnread() ? 1 : 0);
                statement.bindText(12, c.getRootId());
                if (c.getParentId() == null) statement.bindNull(13); else statement.bindText(13, c.getParentId());
                if (c.getForkTurn() == null) statement.bindNull(14); else statement.bindLong(14, c.getForkTurn());
            } else {
                ConversationEntryEntity e = (ConversationEntryEntity) item;
                statement.bindText(1, e.getConversationId());
                statement.bindText(2, e.getId());
                if (e.getParentId() == null) statement.bindNull(3); else statement.bindText(3, e.getParentId());
                statement.bindLong(4, e.getTimestamp());
                statement.bindText(5, e.getMessageJson());
            }
        }
    }
}
